/*
 * Action that restarts payment through the view model's payment-click handling.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

class DineCheckoutCartViewModelImplSpecialInlinedAlsoLambda1x2(val callback: DineCheckoutCartViewModelImpl.PaymentCallback) : () -> Unit{
    override fun invoke() {
        callback.viewModel.onPaymentClicked()
    }
}
