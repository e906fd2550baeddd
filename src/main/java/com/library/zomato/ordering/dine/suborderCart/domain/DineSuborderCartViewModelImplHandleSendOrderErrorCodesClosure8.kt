/*
 * A callback that reloads the cart page through the view model on every call.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

class DineSuborderCartViewModelImplHandleSendOrderErrorCodesClosure8(
    private val viewModel: DineSuborderCartViewModelImpl
) : () -> Unit {
    override fun invoke() {
        viewModel.loadPage()
    }
}
