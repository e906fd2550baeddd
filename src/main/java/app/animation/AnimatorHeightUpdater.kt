/*
 * Each animation frame copies the animator's Int value into the view's layout height, then
 * requests layout.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View

class AnimatorHeightUpdater(val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.layoutParams.height = animation.animatedValue as Int
        view.requestLayout()
    }
}
