/*
 * Coroutine exception handler that sends uncaught coroutine exceptions to ZCrashLogger; the caller
 * passes the context key it is stored under.
 */
package app.pro.network

import com.zomato.commons.logging.ZCrashLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CrashExceptionHandler : AbstractCoroutineContextElement, CoroutineExceptionHandler {
    constructor(key: CoroutineContext.Key<*>) : super(key)

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ZCrashLogger.logException(exception)
    }
}
