/*
 * Closes out the cart sheet's animation by acting only in onAnimationEnd; the start, repeat and
 * cancel callbacks are empty. On end it hides the cart container and its background, then keeps or
 * removes the cart fragment depending on the activity's isPending flag. It then moves a hidden
 * bottom sheet back to collapsed, and finishes the activity when the presenter reports a dineout
 * flow.
 */
package com.library.zomato.ordering.menucart.views

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.repo.CartMode

class CartSheetAnimationListener(private val fragment: Fragment, private val activity: MenuCartActivity) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        activity.findViewById<FrameLayout>(R.id.cart_container).visibility = View.GONE
        activity.findViewById<View>(R.id.cart_bg_container).visibility = View.GONE
        // A pending activity keeps the fragment and switches it to BACKGROUND mode instead of
        // removing it; a fragment that is not a CartFragment is then left as it is.
        if(activity.isPending) {
            (fragment as? CartFragment)?.let {
                it.setCartMode(CartMode.BACKGROUND)
            }
        } else {
            activity.supportFragmentManager.beginTransaction().apply {
                remove(fragment)
                // commitAllowingStateLoss lets the removal go through even if the animation ends
                // after the activity has saved its state.
                commitAllowingStateLoss()
            }
        }
        BottomSheetBehavior.from(activity.findViewById<FrameLayout>(R.id.cart_container))?.let {
            // Only a hidden sheet is reset; any other state is left unchanged.
            if (it.state == BottomSheetBehavior.STATE_HIDDEN) {
                it.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
        activity.presenter?.let {
            if(it.isDineout()){
                activity.finish()
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }
}
