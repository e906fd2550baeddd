package app.nutrition.search.listeners

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Installed on the nutrition search's cart-event collector: a failure there ends the collection
 * and is neither logged nor rethrown.
 */
class IgnoringExceptionHandler(key: CoroutineContext.Key<*>) :
    CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
