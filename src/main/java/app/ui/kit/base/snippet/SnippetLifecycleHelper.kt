package app.ui.kit.base.snippet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * The lifecycle of one snippet view, driven by the screen's callbacks that the snippet receives:
 * observers added to [getLifecycle] follow the snippet's start, stop and destroy.
 */
class SnippetLifecycleHelper : LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    init {
        // A snippet's lifecycle starts created, as its view exists once this helper does.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun getLifecycle(): Lifecycle = registry

    fun onStart() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    fun onStop() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    fun onDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }
}
