/*
 * Callback that only resets the view model's isPlaceOrderInProgress flag to false when invoked.
 */
package com.application.zomato.ralrerio.cartPage.domain

class RalreRioCartViewModelImplHandlePlaceOrderActionPlaceOrderProgressDataClosure2(private val viewModel: RalreRioCartViewModelImpl) : () -> Unit {
    override fun invoke() {
        viewModel.isPlaceOrderInProgress = false
    }
}
