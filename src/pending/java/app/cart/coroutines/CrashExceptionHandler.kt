package app.cart.coroutines

import com.zomato.commons.logging.ZCrashLogger
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Installed as a coroutine context element under the given key, so uncaught coroutine failures are
 * reported instead of crashing.
 */
class CrashExceptionHandler(
    key: m9.s.e.b<*>,
) : m9.s.a(key), CoroutineExceptionHandler {
    override fun handleException(
        context: m9.s.e,
        exception: Throwable,
    ) {
        // Prints locally as well as sending to the crash logger; neither rethrows.
        exception.printStackTrace()
        ZCrashLogger.logException(exception)
    }

}
