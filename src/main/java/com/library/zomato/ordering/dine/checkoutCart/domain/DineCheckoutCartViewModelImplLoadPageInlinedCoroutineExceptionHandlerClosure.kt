/*
 * Coroutine exception handler for page loading. Every uncaught failure is first sent to the crash
 * logger. The repository then receives a retry state whose action calls loadPage again, so each
 * failed attempt can offer another retry.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import app.dine.state.DineViewState.RetryState
import com.zomato.commons.logging.ZCrashLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DineCheckoutCartViewModelImplLoadPageInlinedCoroutineExceptionHandlerClosure(key: CoroutineContext.Key<*>, val viewModel: DineCheckoutCartViewModelImpl) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ZCrashLogger.logException(exception)
        viewModel.repository.handleActionError(RetryState {
            viewModel.loadPage()
        })
    }
}
