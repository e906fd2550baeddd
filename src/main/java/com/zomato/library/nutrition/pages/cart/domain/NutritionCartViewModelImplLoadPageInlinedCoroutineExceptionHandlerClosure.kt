/*
 * Acts as the coroutine exception handler for page loading. On any uncaught failure it clears the
 * view model's processing flag, logs the exception, and posts a retry overlay whose action calls
 * retry on the view model.
 */
package com.zomato.library.nutrition.pages.cart.domain

import com.library.zomato.ordering.dine.DineUtils
import com.zomato.commons.logging.ZCrashLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class NutritionCartViewModelImplLoadPageInlinedCoroutineExceptionHandlerClosure(
    key: CoroutineContext.Key<*>,
    private val viewModel: NutritionCartViewModelImpl
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The flag is reset before the overlay is posted, so it no longer reads as busy once retry
        // is offered.
        viewModel.isProcessing.set(false)
        ZCrashLogger.logException(exception)
        // postValue hands the overlay to the main thread, whichever thread the failing coroutine
        // ran on.
        viewModel.overlayLiveData.postValue(DineUtils.getRetryOverlayData { viewModel.retry() })
    }
}
