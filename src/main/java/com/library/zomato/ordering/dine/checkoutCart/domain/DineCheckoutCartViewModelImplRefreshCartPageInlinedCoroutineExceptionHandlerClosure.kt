/*
 * Coroutine exception handler for cart refreshes. A cancellation caused by
 * DineCheckoutCartRefreshException is ignored entirely: nothing is logged and no retry is offered.
 * Any other failure is logged and then handed to the repository as a retry state.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import app.dine.state.DineViewState.RetryState
import com.zomato.commons.logging.ZCrashLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DineCheckoutCartViewModelImplRefreshCartPageInlinedCoroutineExceptionHandlerClosure(key: CoroutineContext.Key<*>, val viewModel: DineCheckoutCartViewModelImpl) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellations caused by a newer refresh are expected and not reported
        if(exception !is DineCheckoutCartRefreshException) {
            ZCrashLogger.logException(exception)
            // The retry reloads the whole page through loadPage rather than repeating the refresh.
            viewModel.repository.handleActionError(RetryState {
                viewModel.loadPage()
            })
        }
    }
}
