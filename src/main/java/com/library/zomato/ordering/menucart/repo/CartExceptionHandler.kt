/*
 * Coroutine exception handler that prints every uncaught exception and, except for cancellations,
 * reports it through cartRepo.postMakeOrderError with an empty message.
 */
package com.library.zomato.ordering.menucart.repo

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CartExceptionHandler(key: CoroutineContext.Key<*>, private val cartRepo: CartRepoImpl) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // A cancelled job is not reported as an order error.
        if (exception !is CancellationException) {
            cartRepo.postMakeOrderError("")
        }
    }
}
