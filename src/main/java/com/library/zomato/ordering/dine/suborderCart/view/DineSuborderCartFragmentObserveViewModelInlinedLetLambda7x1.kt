/*
 * Forwards an alert action and its AlertActionData to the fragment's view model through showAlert,
 * reaching it through the observer; nothing happens while that view model is null.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import app.dine.suborder.cart.ui.AlertObserver
import com.zomato.ui.lib.data.action.AlertActionData

class DineSuborderCartFragmentObserveViewModelInlinedLetLambda7x1(
    val observer: AlertObserver<*>,
    val alertData: AlertActionData
) : (String, AlertActionData) -> Unit {
    override fun invoke(action: String, data: AlertActionData) {
        observer.fragment.viewModel?.showAlert(action, data)
    }
}
