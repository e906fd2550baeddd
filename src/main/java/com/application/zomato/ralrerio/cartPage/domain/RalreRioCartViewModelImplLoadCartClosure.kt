/*
 * Suspending block that loads the cart for the view model's paymentParams on the IO dispatcher.
 */
package com.application.zomato.ralrerio.cartPage.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers

class RalreRioCartViewModelImplLoadCartClosure(
    private val viewModel: RalreRioCartViewModelImpl
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // handleResult also runs inside the IO context, and a null response skips it entirely.
            viewModel.fetchCart(viewModel.paymentParams).response?.let { response -> viewModel.handleResult(response) }
        }
    }
}
