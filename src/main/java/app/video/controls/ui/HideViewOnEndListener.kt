/*
 * A view-animation listener that sets its view to GONE when the animation ends and ignores start
 * and repeat.
 */
package app.video.controls.ui

import android.view.View
import android.view.animation.Animation

class HideViewOnEndListener(val view: View) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationStart(animation: Animation?) {}
}
