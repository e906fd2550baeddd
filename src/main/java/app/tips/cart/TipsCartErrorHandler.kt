/*
 * Coroutine exception handler for the tips cart. Any exception that reaches it is logged through
 * ZCrashLogger, the footer text is cleared, and a retry overlay is posted whose action calls the
 * view model's onRefresh.
 */
package app.tips.cart

import com.library.zomato.ordering.crystal.tips.TipsCartVMImpl
import com.library.zomato.ordering.dine.DineUtils
import com.zomato.commons.logging.ZCrashLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The caller supplies the key; coroutines look this handler up by CoroutineExceptionHandler's key.
 */
class TipsCartErrorHandler(key: CoroutineContext.Key<*>, private val viewModel: TipsCartVMImpl)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ZCrashLogger.logException(exception)
        viewModel.footerText.postValue(null)
        viewModel.overlay.postValue(DineUtils.getRetryOverlayData { viewModel.onRefresh() })
    }
}
