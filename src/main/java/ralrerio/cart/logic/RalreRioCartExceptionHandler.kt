/*
 * Acts as a coroutine exception handler for the cart screen. FINewUserInteractionException is
 * dropped with no log and no error state. Any other exception is sent to ZCrashLogger and then
 * reported to the view model through handleError.
 */
package ralrerio.cart.logic

import com.application.zomato.ralrerio.cartPage.data.model.FINewUserInteractionException
import com.application.zomato.ralrerio.cartPage.domain.RalreRioCartViewModelImpl
import com.zomato.commons.logging.ZCrashLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The element is stored under whatever key the caller passes in.
 */
class RalreRioCartExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val viewModel: RalreRioCartViewModelImpl
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception !is FINewUserInteractionException) {
            ZCrashLogger.logException(exception)
            viewModel.handleError()
        }
    }
}
