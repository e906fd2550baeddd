/*
 * Shows, fills and spaces the cart button container from button data, or hides it when the data is
 * null. The fragment's shouldRefresh flag records whether the button is currently shown, so the
 * slide-up animation plays only on the change from hidden to shown.
 */
package app.cart.view

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.snippets.GenericCartButton
import app.utils.ResourceHelper

class CartButtonObserver<T>(val cartFragment: LorneVioV2CartFragment) : Observer<T> {
    override fun onChanged(p0: T) {
        val data = p0 as GenericCartButton.CartButtonData2?
        val buttonContainer = cartFragment.requireView().findViewById<LinearLayout>(R.id.cartButtonContainer)
        if (data != null) {
            buttonContainer.visibility = View.VISIBLE
            cartFragment.requireView().findViewById<GenericCartButton>(R.id.genericCartButton).setCartButtonData(data)
            if (!cartFragment.shouldRefresh) {
                cartFragment.shouldRefresh = true
                buttonContainer.startAnimation(AnimationUtils.loadAnimation(buttonContainer.context, R.anim.slide_up_anim))
            }
            // The spacing is the no-spacing dimension when the cart message data or its text is
            // null or empty, and the femto spacing otherwise.
            ViewUtils.setSpacing(buttonContainer, ResourceHelper.getDimensionPixelOffset(if (data.cartMessageData?.text?.isNullOrEmpty() != false) R.dimen.sushi_no_spacing else R.dimen.sushi_spacing_femto))
        } else {
            buttonContainer.visibility = View.GONE
            cartFragment.shouldRefresh = false
        }
    }
}
