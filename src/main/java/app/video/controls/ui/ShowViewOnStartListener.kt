/*
 * A view-animation listener that makes its view VISIBLE as the animation starts and ignores end
 * and repeat.
 */
package app.video.controls.ui

import android.view.View
import android.view.animation.Animation

class ShowViewOnStartListener(val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
}
