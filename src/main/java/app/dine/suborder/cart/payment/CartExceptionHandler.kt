package app.dine.suborder.cart.payment

import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartViewModelImpl
import com.zomato.commons.logging.ZCrashLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CartExceptionHandler(val viewModel: DineSuborderCartViewModelImpl) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Any uncaught coroutine failure is logged, clears loading and shows the generic error state
     * so the screen is not left stuck loading.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ZCrashLogger.logException(exception)
        viewModel.actionInProgress = false
        // The error state (the loaded page, kept) turns the steppers and the banner back on.
        viewModel.repo.handleActionError(CartState.LoadedState())
    }
}
