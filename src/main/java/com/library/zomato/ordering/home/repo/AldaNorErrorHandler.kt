/*
 * Implements a coroutine exception handler that sends every uncaught exception to ZCrashLogger and
 * then, unless the coroutine was cancelled, posts an error Resource to the repository's stories
 * LiveData.
 */
package com.library.zomato.ordering.home.repo

import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.Resource
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class AldaNorErrorHandler(
    key: CoroutineContext.Key<*>,
    private val repository: HomeRepository
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        ZCrashLogger.logException(exception)
        // Cancellation only means a newer story job replaced this one, so it is logged but does
        // not surface an error.
        if (exception !is CancellationException) {
            // postValue is used because the handler runs on the failing coroutine's IO thread, not
            // the main thread.
            repository.getStoriesLiveData().postValue(Resource.error())
        }
    }
}
