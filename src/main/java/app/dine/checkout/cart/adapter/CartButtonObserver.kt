/*
 * Binds nullable CartButtonData2 to the fragment's bottom cart area. Non-null data shows the
 * bottom container and fills the GenericCartButton, while null hides the container. The slide-in
 * animation runs only when data arrives while the fragment's isInitialised flag is false.
 * PageModelObserver resets that flag when it shows a non-zero overlay, so the animation plays
 * again after that.
 */
package app.dine.checkout.cart.adapter

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.zomato.ui.lib.snippets.GenericCartButton

class CartButtonObserver<T>(private val fragment: DineCheckoutCartFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val cartButtonData = t as GenericCartButton.CartButtonData2?
        cartButtonData?.let {
            val bottomContainerId = R.id.bottomContainer
            fragment.requireView().findViewById<LinearLayout>(bottomContainerId).visibility =
                View.VISIBLE
            fragment.requireView().findViewById<GenericCartButton>(R.id.genericCartButton)
                .setCartButtonData(cartButtonData)
            // The flag is set before the animation starts, so later emissions do not restart it.
            if (!fragment.isInitialised) {
                fragment.isInitialised = true
                val fragmentBottomContainer = fragment.requireView()
                    .findViewById<LinearLayout>(bottomContainerId)
                fragmentBottomContainer.startAnimation(
                    AnimationUtils.loadAnimation(
                        fragmentBottomContainer.context,
                        R.anim.item_animation_slide_from_bottom
                    )
                )
            }
        } ?: run {
            val bottomContainerId = R.id.bottomContainer
            fragment.requireView().findViewById<LinearLayout>(bottomContainerId).visibility =
                View.GONE
        }
    }
}
