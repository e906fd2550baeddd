/*
 * Coroutine context element stored under whatever key the caller passes and acting as a
 * CoroutineExceptionHandler; its handler body is empty.
 */
package app.crystal.ui

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Exception handler for CoroutineScope that ignores exceptions.
 */
class CrystalExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
