/*
 * Coroutine exception handler for payment work: it logs every uncaught exception, then reports a
 * payment failure through the helper, choosing the message by exception type.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.R
import com.zomato.commons.logging.ZCrashLogger
import app.utils.ResourceHelper
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import java.net.UnknownHostException

class PaymentExceptionHandler(
    key: CoroutineContext.Key<CoroutineExceptionHandler>,
    private val impl: DineSuborderCartPaymentHelperImpl,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ZCrashLogger.logException(exception)
        // An UnknownHostException, such as a host name that cannot be resolved while offline, gets
        // error_generic; any other exception gets something_went_wrong_generic.
        if (exception is UnknownHostException){
            impl.showPaymentFailure(ResourceHelper.getString(R.string.error_generic))
        }
        else{
            impl.showPaymentFailure(ResourceHelper.getString(R.string.something_went_wrong_generic))
        }
    }
}
