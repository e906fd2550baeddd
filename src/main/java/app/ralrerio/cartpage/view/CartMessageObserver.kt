/*
 * Redraws the cart button on every change, ignoring the observed value and reading button data,
 * the enabled flag (false when absent) and the error message (empty when absent) from the view
 * model.
 */
package app.ralrerio.cartpage.view

import androidx.lifecycle.Observer
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartFragment
import ralrerio.cart.logic.RalreRioCartView

class CartMessageObserver<T>(
    private val viewModel: RalreRioCartView,
    private val fragment: RalreRioCartFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        RalreRioCartFragment.updateCartButton(fragment, viewModel.cartButtonData.value, viewModel.isButtonEnabled?.value ?:
        false, viewModel.errorMessage?.value ?: "")
    }
}
