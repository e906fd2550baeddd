/*
 * Slides a FrameLayout horizontally over 300 ms. When visible is true it moves to x offset 0;
 * otherwise it slides right by its own width and is set GONE when the animation ends.
 */
package app.menucart.listeners

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout

class FrameLayoutSlideAnimator(val layout: FrameLayout, val visible: Boolean) : Runnable {
    override fun run() {
        // Alpha is forced to 1 in both directions. The width is read when this runs, so a width of
        // 0 makes the hiding slide move nowhere.
        layout.animate().translationX(if (visible) 0f else layout.width.toFloat()).alpha(1f).setDuration(300).setListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }
            override fun onAnimationEnd(animator: Animator) {
                if (!visible) {
                    layout.visibility = View.GONE
                }
            }
            override fun onAnimationCancel(animator: Animator) {
            }
            override fun onAnimationStart(animator: Animator) {
            }
        })
    }
}
