/*
 * Opens payment options only when no action is in progress, so a trigger during one is ignored.
 */
package com.library.zomato.ordering.dine.suborderCart.domain


class DineSuborderCartViewModelImplSpecialInlinedAlsoLambda3x2(private val qCartUi: DineSuborderCartViewModelImpl.PaymentSdkCallback) : () -> Unit {

    override fun invoke() {
        if (!qCartUi.viewModel.actionInProgress) {
            qCartUi.viewModel.paymentHelper.openPaymentOptions()
        }
    }
}
