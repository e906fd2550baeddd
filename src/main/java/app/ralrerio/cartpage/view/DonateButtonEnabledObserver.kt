/*
 * Redraws the cart button when the observed enabled flag changes, treating null as false and
 * taking button data and the error message (empty when absent) from the view model.
 */
package app.ralrerio.cartpage.view

import androidx.lifecycle.Observer
import com.application.zomato.ralrerio.cartPage.view.RalreRioCartFragment
import ralrerio.cart.logic.RalreRioCartView

class DonateButtonEnabledObserver<T>(
    private val viewModel: RalreRioCartView,
    private val fragment: RalreRioCartFragment
) : Observer<T> {
    override fun onChanged(t: T) {
        RalreRioCartFragment.updateCartButton(fragment, viewModel.cartButtonData.value, (t as Boolean?) ?: false,
            viewModel.errorMessage?.value ?: "")
    }
}
