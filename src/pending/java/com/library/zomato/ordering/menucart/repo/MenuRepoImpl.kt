package com.library.zomato.ordering.menucart.repo

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class MenuRepoImpl {
    /**
     * Installed as a coroutine context element so an uncaught failure is printed and not rethrown;
     * the key passed in decides which element slot it fills.
     */
    class ExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
