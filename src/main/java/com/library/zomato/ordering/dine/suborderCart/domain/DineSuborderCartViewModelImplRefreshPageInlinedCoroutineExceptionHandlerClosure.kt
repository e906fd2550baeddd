package com.library.zomato.ordering.dine.suborderCart.domain

import com.zomato.commons.logging.ZCrashLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.dine.suborder.cart.payment.CartState

/**
 * Logs failures of the page refresh and reports a retry state whose retry refreshes the page again.
 * A [DineSuborderNewUserInteractionException] is ignored.
 */
class DineSuborderCartViewModelImplRefreshPageInlinedCoroutineExceptionHandlerClosure(
    key: CoroutineContext.Key<*>,
    val impl: DineSuborderCartViewModelImpl
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Ignored because it is a CancellationException raised for a new user interaction, not a
        // real failure.
        if (exception !is DineSuborderNewUserInteractionException) {
            ZCrashLogger.logException(exception)
            // The retry state's action refreshes the page again, so every retry goes through this
            // same handler.
            impl.repo.handleActionError(
                CartState.RetryState {
                    impl.refreshPage(null)
                }
            )
        }
    }
}
