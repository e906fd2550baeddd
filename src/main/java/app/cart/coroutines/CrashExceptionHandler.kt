/*
 * Reports uncaught coroutine failures by printing the stack trace and passing the throwable to
 * ZCrashLogger. It registers under whatever context key the caller supplies.
 */
package app.cart.coroutines

import com.zomato.commons.logging.ZCrashLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CrashExceptionHandler(
    key: CoroutineContext.Key<*>,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        exception.printStackTrace()
        ZCrashLogger.logException(exception)
    }

}
