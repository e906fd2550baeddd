/*
 * Coroutine exception handler that logs each uncaught exception to the crash logger and then posts
 * null to the view model's finish event.
 */
package app.valdelix.ui

import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixVMImpl
import com.zomato.commons.logging.ZCrashLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ValdeLixExceptionHandler(key: CoroutineContext.Key<*>, private val viewModel: ValdeLixVMImpl) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ZCrashLogger.logException(exception)
        // postValue is used because it may be called from any thread, including the one the
        // failing coroutine ran on.
        viewModel.finishEvent.postValue(null)
    }
}
