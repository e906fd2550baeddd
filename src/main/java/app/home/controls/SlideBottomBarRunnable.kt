/*
 * Slides the given layout back to zero vertical translation over 150 ms with a SmoothInterpolator,
 * and makes the activity's bottom navigation bar visible as soon as that animation starts.
 */
package app.home.controls

import android.animation.Animator
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.animation.SmoothInterpolator
import com.application.zomato.tabbed.home.HomeActivity

class SlideBottomBarRunnable(val layout: ConstraintLayout, val activity: HomeActivity) : Runnable {

    override fun run() {
        val interpolator = SmoothInterpolator()

        layout.animate().setDuration(150).setInterpolator(interpolator).translationY(0f).setListener(object :
            Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            // Showing the bar at start keeps it visible for the whole slide, while the cancel, end
            // and repeat callbacks do nothing.
            override fun onAnimationStart(animation: Animator) {
                HomeActivity.getBinding(activity).bottomNavigationBar.visibility = View.VISIBLE
            }
        })

    }
}
