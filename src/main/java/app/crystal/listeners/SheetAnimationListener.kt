/*
 * Keeps the fragment's isAnimating flag true while the sheet animation runs; when it ends, a
 * screen view is tracked through the booking result and the flag is cleared.
 */
package app.crystal.listeners

import android.animation.Animator
import com.library.zomato.ordering.crystalrevolution.view.CrystalFragment

class SheetAnimationListener(private val fragment: CrystalFragment, value: Int?, flags: Int, timeout: Long) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) {
        fragment.isAnimating = true
    }

    override fun onAnimationEnd(animation: Animator?) {
        val addBookingResult = fragment.addBookingResult
        addBookingResult?.trackScreenView()
        fragment.isAnimating = false
    }

    /**
     * Cancel leaves the flag alone, since Android calls onAnimationEnd after a cancel.
     */
    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationRepeat(animation: Animator?) {

    }


}
