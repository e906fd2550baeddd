/*
 * Acts as the coroutine exception handler for cart refresh, with the same steps as the page-load
 * handler. It clears the processing flag, logs the exception to ZCrashLogger, and posts a retry
 * overlay that calls the view model's retry.
 */
package com.zomato.library.nutrition.pages.cart.domain

import com.library.zomato.ordering.dine.DineUtils
import com.zomato.commons.logging.ZCrashLogger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class NutritionCartViewModelImplRefreshCartInlinedCoroutineExceptionHandlerClosure(
    key: CoroutineContext.Key<*>,
    private val viewModel: NutritionCartViewModelImpl
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The flag is cleared first so the view model is no longer marked as processing when the
        // retry overlay appears.
        viewModel.isProcessing.set(false)
        ZCrashLogger.logException(exception)
        viewModel.overlayLiveData.postValue(DineUtils.getRetryOverlayData { viewModel.retry() })
    }
}
