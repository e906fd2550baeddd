/*
 * Coroutine exception handler for cart work: an uncaught exception in a coroutine that carries
 * this element is sent to the crash logger, then the view model's error path runs.
 */
package com.application.zomato.lorneVioV2.cartPage.domain

import com.zomato.commons.logging.ZCrashLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class CartExceptionHandler(
  key: CoroutineContext.Key<*>,
  private val viewModel: LorneVioV2CartViewModelImpl,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
  override fun handleException(context: CoroutineContext, exception: Throwable) {
    ZCrashLogger.logException(exception)
    viewModel.doOnError()
  }
}
