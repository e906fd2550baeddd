package com.library.zomato.ordering.dine.checkoutCart.view

import app.dine.checkout.cart.adapter.AlertObserver
import com.zomato.ui.lib.data.action.AlertActionData

class DineCheckoutCartFragmentObserveViewModelInlinedLetLambda5x1(private val observer: AlertObserver<*>, private val alertData: AlertActionData) :
    Function2<String, AlertActionData, Unit> {

    // Passes the tapped action and its alert data to the view model.
    override fun invoke(tapData: String, alertData: AlertActionData) {
        observer.fragment.viewModel?.onDialogButtonTap(tapData, alertData)
    }
}
