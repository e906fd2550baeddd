/*
 * Makes a view visible the moment its animation starts, so a hidden view appears only once it
 * begins to move.
 */
package galvotro.cart.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ShowViewOnAnimationStart(val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        view.visibility = View.VISIBLE
    }
}
