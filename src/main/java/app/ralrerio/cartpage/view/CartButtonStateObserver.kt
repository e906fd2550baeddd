/*
 * Pushes the observed value into the fragment's cart button as its button data, pairing it with
 * the view model's current enabled flag (false when absent) and error message (empty when absent).
 */
package app.ralrerio.cartpage.view

import androidx.lifecycle.Observer
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartFragment
import com.zomato.ui.lib.snippets.GenericCartButton
import ralrerio.cart.logic.RalreRioCartView

class CartButtonStateObserver<T>(
    private val viewModel: RalreRioCartView,
    private val fragment: RalreRioCartFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        RalreRioCartFragment.updateCartButton(fragment, t as GenericCartButton.CartButtonData2?, viewModel.isButtonEnabled?.value ?:
        false, viewModel.errorMessage?.value ?: "")
    }
}
