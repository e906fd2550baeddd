package app.ordering.lib.core.cache

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.analytics5.SingleLiveEvent

/**
 * The ordering kit's cache events that screens observe: a page was shown from a cached entry that
 * proved invalid. One bus for the app.
 */
class CacheEventBus private constructor() {

    private val invalidCacheUsed = CacheEvent()

    fun invalidCacheUsedEvent(): CacheEvent = invalidCacheUsed

    /** One kind of event; each one reaches an active observer once. */
    class CacheEvent : SingleLiveEvent<Void>() {
        fun observeEvent(owner: LifecycleOwner, observer: Observer<Void>) {
            observe(owner, observer)
        }
    }

    companion object {
        @JvmStatic
        val instance: CacheEventBus by lazy { CacheEventBus() }
    }
}
