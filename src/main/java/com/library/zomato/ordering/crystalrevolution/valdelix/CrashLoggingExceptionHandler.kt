/*
 * Coroutine error handler that logs any uncaught failure to the crash logger and then posts to the
 * view model's finishEvent, so a failed payment job ends the screen.
 */
package com.library.zomato.ordering.crystalrevolution.valdelix

import com.zomato.commons.logging.ZCrashLogger

import kotlinx.coroutines.CoroutineExceptionHandler

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class CrashLoggingExceptionHandler(private val viewModel: ValdeLixVMImpl) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ZCrashLogger.logException(exception)
        viewModel.finishEvent.postValue(null)
    }
}
