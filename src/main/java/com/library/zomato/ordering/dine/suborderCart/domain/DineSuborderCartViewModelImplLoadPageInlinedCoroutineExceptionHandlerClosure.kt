/*
 * Handles exceptions that escape page-loading coroutines. Each one is logged to the crash logger,
 * and the repository then receives a retry state. That state's action calls loadPage again.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import app.dine.suborder.cart.payment.CartState

import com.zomato.commons.logging.ZCrashLogger

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller supplies the context key under which this handler is stored in the coroutine context.
 */
class DineSuborderCartViewModelImplLoadPageInlinedCoroutineExceptionHandlerClosure(
    key: CoroutineContext.Key<*>,
    private val viewModel: DineSuborderCartViewModelImpl,
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ZCrashLogger.logException(exception)
        viewModel.repo.handleActionError(
            CartState.RetryState {
                // The lambda keeps a reference to this view model, so a later retry reloads the
                // same view model.
                viewModel.loadPage()
            }
        )
    }
}
