/*
 * A coroutine exception handler registered as a context element under whatever key the caller
 * supplies.
 */
package app.nutrition.customisation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CustomisationExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    // Uncaught coroutine exceptions are ignored.
    override fun handleException(context: CoroutineContext, exception: Throwable) {}
}
