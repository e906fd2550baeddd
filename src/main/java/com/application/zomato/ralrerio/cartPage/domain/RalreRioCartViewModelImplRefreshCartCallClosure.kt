/*
 * Suspending block that refetches the cart for the view model's paymentParams on the IO
 * dispatcher.
 */
package com.application.zomato.ralrerio.cartPage.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers

class RalreRioCartViewModelImplRefreshCartCallClosure(
    private val viewModel: RalreRioCartViewModelImpl
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // A null response is skipped; otherwise handleResult runs here, still on the IO
            // dispatcher.
            viewModel.fetchCart(viewModel.paymentParams).response?.let { response -> viewModel.handleResult(response) }
        }
    }
}
