/*
 * Runnable that shows the progress container, dims the list to the activity's translucent alpha,
 * then slides the container onto the row at position and restarts its bar from zero.
 */
package app.alvotia.ui

import android.view.View
import android.widget.ProgressBar
import app.animation.ProgressBarAnimation
import app.ui.binding3.CollapsingSheetBinding
import com.application.zomato.red.nitro.alvotia.view.GoldUnlockActivity

class ProgressScrollRunnable(
    private val activity: GoldUnlockActivity,
    private val position: Int,
    private val progressBar: ProgressBar,
    private val scrollAnimation: ProgressBarAnimation
) : Runnable {

    override fun run() {
        val containerBinding = activity.binding as CollapsingSheetBinding
        val progressContainer = containerBinding.progressContainer
        progressContainer.visibility = View.VISIBLE
        containerBinding.recycler.alpha = activity.translucentAlpha
        // Off-screen or unlaid rows give null: the container then shows in place, unanimated.
        containerBinding.recycler.layoutManager?.findViewByPosition(position)?.let {
            val viewTopY = it.y
            val parentTopY = progressContainer.top
            // E.g. row y 400, container top 100: shifted down 300 px.
            val translateY = viewTopY - parentTopY.toFloat()
            progressContainer.translationY = translateY
            progressBar.progress = 0
            progressBar.startAnimation(scrollAnimation)
        }
    }
}
