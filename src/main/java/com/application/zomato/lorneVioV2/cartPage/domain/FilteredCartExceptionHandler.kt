/*
 * Coroutine exception handler that filters what it reports. Any exception except
 * LorneVioV2NewUserInteractionException is logged and then triggers the view model's error
 * handling.
 */
package com.application.zomato.lorneVioV2.cartPage.domain

import com.application.zomato.lorneVioV2.cartPage.data.model.LorneVioV2NewUserInteractionException
import com.zomato.commons.logging.ZCrashLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FilteredCartExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val viewModel: LorneVioV2CartViewModelImpl,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        // A new-user-interaction exception is dropped here with no logging and no doOnError call,
        // so it leaves no error state behind.
        if (exception !is LorneVioV2NewUserInteractionException) {
            ZCrashLogger.logException(exception)
            viewModel.doOnError()
        }
    }
}
