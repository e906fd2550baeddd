/*
 * Each frame casts the animated value to Int, stores it as the view's height and requests layout;
 * a non-Int value throws.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View

class ViewHeightUpdater(val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.layoutParams.height = animation.animatedValue as Int
        view.requestLayout()
    }
}
