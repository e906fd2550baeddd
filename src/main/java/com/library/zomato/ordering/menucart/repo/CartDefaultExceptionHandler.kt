/*
 * Coroutine exception handler for cart jobs: it prints every uncaught exception and, unless the
 * exception is a cancellation, returns the cart to its loading state through cartRepo.
 */
package com.library.zomato.ordering.menucart.repo

import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CartDefaultExceptionHandler(key: CoroutineContext.Key<*>, private val cartRepo: CartRepoImpl) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // Cancelled jobs end quietly and leave the cart state untouched.
        if (exception !is CancellationException) {
            val errorCode = OrderCustomErrorCodes.TEMP_CART_ERROR_DEFAULT
            cartRepo.postCartLoading()
        }
    }
}
