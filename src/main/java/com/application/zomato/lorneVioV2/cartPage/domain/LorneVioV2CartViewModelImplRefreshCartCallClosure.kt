/*
 * Reloads the cart page on the IO dispatcher with the view model's refresh params and hands the
 * loaded data to handleCartResult.
 */
package com.application.zomato.lorneVioV2.cartPage.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LorneVioV2CartViewModelImplRefreshCartCallClosure(val viewModel: LorneVioV2CartViewModelImpl) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val data = viewModel.repository.loadCartPage(viewModel.refreshParams)
            // The refreshing flag is cleared before the result is handled, so handleCartResult
            // already sees the refresh as finished.
            viewModel.isRefreshing.set(false)
            viewModel.handleCartResult(data)
        }
    }
}
