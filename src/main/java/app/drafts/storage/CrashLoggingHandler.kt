/*
 * Coroutine context element, registered under a key the caller supplies, that handles uncaught
 * coroutine exceptions by passing them to ZCrashLogger and doing nothing else.
 */
package app.drafts.storage

import com.zomato.commons.logging.ZCrashLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CrashLoggingHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ZCrashLogger.logException(exception)
    }
}
