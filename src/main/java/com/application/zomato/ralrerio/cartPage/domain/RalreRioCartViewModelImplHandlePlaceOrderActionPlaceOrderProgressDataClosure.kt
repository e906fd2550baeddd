/*
 * Callback that runs the view model's handlePlaceOrderProgress first, then places the order
 * through its paymentHelper.
 */
package com.application.zomato.ralrerio.cartPage.domain

class RalreRioCartViewModelImplHandlePlaceOrderActionPlaceOrderProgressDataClosure(private val viewModel: RalreRioCartViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.handlePlaceOrderProgress()
        viewModel.paymentHelper.placeOrder()
    }
}
