/*
 * A suspend block, run inside a coroutine scope, that resets the cart page through the repository.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import app.dine.suborder.cart.payment.CartAction
import app.dine.suborder.cart.payment.PageState

class DineSuborderCartViewModelImplHandleUnavailableItemsClosure2(
    private val viewModel: DineSuborderCartViewModelImpl,
) : suspend CoroutineScope.() -> Unit {

    // Dismisses, waits briefly, then re-emits the current page data as loaded.
    override suspend fun invoke(scope: CoroutineScope) {
        // Page data is read once before the dismiss, so that snapshot is what gets re-emitted;
        // with no page data, nothing is dismissed.
        val pageLoadedAfterDelay = viewModel.pageData ?: return
        viewModel.repo.handleActionRequest(CartAction.Dismiss)
        // The delay suspends rather than blocks, so the dismiss and the loaded state reach the
        // repository as two separate steps.
        delay(100L)
        viewModel.repo.handleActionResult(PageState.PageLoaded(pageLoadedAfterDelay))
    }
}
