package com.zomato.commons.polling

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Repeats [doWork] until [shouldContinuePolling] says stop, waiting [nextIntervalDelayInMillis]
 * between calls (a null delay stops polling). The result that ended the polling, or the exception
 * that did, goes once to the [PollingCallback] on the main thread. Polling stops on [explicitStop] or
 * when the lifecycle owner given to [explicitStart] is destroyed.
 */
abstract class LifecycleAwarePoller<T> : LifecycleObserver {

    interface PollingCallback {
        fun onPollResponse(result: Any?)
        fun onPollFailure(e: Exception?)
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null
    private var lifecycleOwner: LifecycleOwner? = null

    val isPolling: Boolean
        get() = job?.isActive == true

    abstract suspend fun doWork(): T?

    abstract fun nextIntervalDelayInMillis(result: T?): Long?

    abstract fun shouldContinuePolling(result: T?): Boolean

    /** Called once when a poll run starts, before its first [doWork]. */
    open fun onPollerStarted() {}

    /** Called with each response after which the polling goes on, before the next wait. */
    open fun onPollerReStarted(result: T?) {}

    /**
     * Starts polling after [initialDelayInMillis]; a poll already running is stopped first.
     */
    fun explicitStart(lifecycleOwner: LifecycleOwner? = null, callback: PollingCallback? = null,
                      initialDelayInMillis: Long = 0L) {
        explicitStop()
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner?.lifecycle?.addObserver(this)
        onPollerStarted()
        job = scope.launch {
            if (initialDelayInMillis > 0) {
                delay(initialDelayInMillis)
            }
            while (isActive) {
                val result: T? = try {
                    doWork()
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) { callback?.onPollFailure(e) }
                    break
                }
                if (!isActive) break
                val nextDelay = if (shouldContinuePolling(result)) nextIntervalDelayInMillis(result) else null
                if (nextDelay == null) {
                    // the callback hears once, with the answer that ended the polling
                    withContext(Dispatchers.Main) { callback?.onPollResponse(result) }
                    break
                }
                onPollerReStarted(result)
                delay(nextDelay)
            }
        }
    }

    fun explicitStop() {
        job?.cancel()
        job = null
        lifecycleOwner?.lifecycle?.removeObserver(this)
        lifecycleOwner = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onOwnerDestroyed() {
        explicitStop()
    }
}
