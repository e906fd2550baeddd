/*
 * Coroutine exception handler for the payment helper. Every uncaught failure is logged and then
 * shown to the user as a payment failure. An UnknownHostException, raised when a host name cannot
 * be resolved, gets the error_generic string. Every other exception gets
 * something_went_wrong_generic.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.commons.logging.ZCrashLogger
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler(key: CoroutineContext.Key<*>, val impl: DineCheckoutCartPaymentHelperImpl) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ZCrashLogger.logException(exception)
        if (exception is UnknownHostException) {
            impl.showPaymentFailure(ResourceHelper.getString(R.string.error_generic))
        } else {
            impl.showPaymentFailure(ResourceHelper.getString(R.string.something_went_wrong_generic))
        }
    }
}
