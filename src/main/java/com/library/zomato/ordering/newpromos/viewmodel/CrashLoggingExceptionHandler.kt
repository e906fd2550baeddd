/*
 * Coroutine exception handler that reports uncaught coroutine failures to ZCrashLogger, as a
 * context element whose key the caller chooses.
 */
package com.library.zomato.ordering.newpromos.viewmodel

import com.zomato.commons.logging.ZCrashLogger
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CrashLoggingExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable): Unit {
        // Cancellation is how coroutines stop normally, so it is not reported.
        if (exception !is CancellationException) {
            ZCrashLogger.logException(exception)
        }
    }
}
