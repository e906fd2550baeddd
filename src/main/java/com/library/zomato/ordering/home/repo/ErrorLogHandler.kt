/*
 * Implements a coroutine exception handler that only reports uncaught exceptions to ZCrashLogger,
 * for background work whose failure needs no UI state change.
 */
package com.library.zomato.ordering.home.repo

import com.zomato.commons.logging.ZCrashLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorLogHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        ZCrashLogger.logException(exception)
    }
}
