/*
 * Coroutine exception handler that sends any exception it receives to ZCrashLogger and then calls
 * the view model's handleError so the cart can react.
 */
package com.application.zomato.ralrerio.cartPage.domain

import com.zomato.commons.logging.ZCrashLogger

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class CartExceptionHandler(key: CoroutineContext.Key<*>, private val viewModel: RalreRioCartViewModelImpl) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logging runs first, so the exception is recorded before handleError runs.
        ZCrashLogger.logException(exception)
        viewModel.handleError()
    }
}
