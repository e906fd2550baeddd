/*
 * Catches uncaught coroutine exceptions from payment work and turns them into a localized message
 * passed to BasePaymentHelperImpl.onPaymentError, so a failure reaches the payment UI instead of
 * crashing the app.
 */
package com.library.zomato.ordering.basePaymentHelper

import com.library.zomato.ordering.R
import com.zomato.commons.logging.ZCrashLogger
import app.utils.ResourceHelper
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The element registers under whichever key the caller supplies, not a fixed one.
 */
class PaymentErrorHandler(key: CoroutineContext.Key<*>, private val impl: BasePaymentHelperImpl)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Logs every exception, then shows a generic message through onPaymentError; an UnknownHostException
     * gets R.string.error_generic, anything else gets R.string.something_went_wrong_generic.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ZCrashLogger.logException(exception)

        // A host name that could not be resolved, as when the network is down, gets its own
        // message, apart from all other failures.
        if (exception is UnknownHostException) {
            impl.onPaymentError(ResourceHelper.getString(R.string.error_generic))
        } else {
            impl.onPaymentError(ResourceHelper.getString(R.string.something_went_wrong_generic))
        }
    }
}
