/*
 * Shows a gold floating action button that slides sideways and fades in or out, and forwards its
 * taps to the GoldActionListener. animateVisibility cancels any pending or running work, then
 * posts a FabAnimator after a delay. FabAnimator runs a ViewPropertyAnimator on the whole
 * itemView, and FabAnimatorListener sets the final visibility when it ends. pendingRunnable is
 * shared between these steps, so a newer call can drop a scheduled animation before it starts.
 */
package app.gold.listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldFabData
import f.j.b.f.h.a.um

internal class GoldFabHolder(
    val itemView: View,
    private val listener: GoldActionListener?,
) {
    private val CLICK_DELAY_MS = 200L
    private val ANIMATION_DURATION_MS = 300L

    var saveAmount: String? = null
    var fabData: GoldFabData? = null
    /**
     * Holds the FabAnimator that is posted but not yet finished, so the next animateVisibility can
     * remove it from the queue; it is cleared when the animation ends or is cancelled.
     */
    private var pendingRunnable: Runnable? = null

    init {
        itemView.findViewById<TextView>(R.id.gold_fab_button)?.apply {
            setOnClickListener { view ->
                view?.postDelayed({
                    listener?.onGoldActionButtonClicked(
                        GoldActionData(
                            actionItemData = fabData?.clickAction,
                            source = 0,
                            replaceWithText = um.I2(saveAmount),
                        ),
                    )
                }, CLICK_DELAY_MS)
            }
        }
    }

    /**
     * @param show true: Show the Fab button
     */
    fun animateVisibility(show: Boolean) {
        itemView.run {
            clearAnimation()
            // Drops a hide or show that was posted but has not started yet, so only the latest
            // request runs.
            removeCallbacks(pendingRunnable)
            // Cancelling a running animation goes through FabAnimatorListener, so a hide cut short
            // first sets the view INVISIBLE before the check below.
            animate().cancel()

            // Returns early when the view is already in the target state: VISIBLE for show,
            // INVISIBLE for hide. A GONE view asked to hide does not match INVISIBLE, so it still
            // animates.
            if (visibility == if (show) View.VISIBLE else View.INVISIBLE) {
                return@animateVisibility
            }
            // The animation starts 300 ms after this call and then runs for another 300 ms, so a
            // change takes about 600 ms to finish.
            pendingRunnable = FabAnimator(show).also { postDelayed(it, ANIMATION_DURATION_MS) }
        }
    }


    // Fab Animator Related - START
    private inner class FabAnimator(private val show: Boolean) : Runnable {

        override fun run() {
            // Slide distance when hiding: the button width minus twice the page side spacing. For
            // example, a 400 px button with 16 px spacing slides 368 px.
            val maxTranslationX = itemView.run {
                findViewById<TextView>(R.id.gold_fab_button).width.toFloat() -
                        ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side) * 2
            }

            // Translation and alpha change together. Show returns to x = 0 and alpha 1, and hide
            // moves to maxTranslationX and alpha 0.
            itemView.animate()
                .translationX(if (show) 0.0f else maxTranslationX)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(ANIMATION_DURATION_MS)
                .alpha(if (show) 1.0f else 0.0f)
                .setListener(FabAnimatorListener())
                .start()
        }

        // Listener to update the visibility according to show on animation end or cancel
        private inner class FabAnimatorListener : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator?) {
                super.onAnimationCancel(animation)
                // Cancel takes the same path as a normal end, so visibility and pendingRunnable
                // settle the same way whichever occurs.
                onAnimationEnd(animation)
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Only a hide changes visibility at the end; a show keeps the VISIBLE set in
                // onAnimationStart.
                if (!show) {
                    itemView.visibility = View.INVISIBLE
                }
                pendingRunnable = null
            }

            override fun onAnimationStart(animation: Animator?) {
                // Forces the view visible and resets alpha to the fade's starting value: 0 before
                // showing and 1 before hiding.
                itemView.visibility = View.VISIBLE
                itemView.alpha = if (show) 0f else 1f
            }
        }
    }
    // Fab Animator Related - END
}
