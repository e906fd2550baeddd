/*
 * Keeps a LocationSnippet's title, and optionally its left-action accessibility label, in step
 * with locations selected through LocationController. It detaches from the controller when its
 * lifecycle owner is destroyed.
 */
package com.library.zomato.ordering.location.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.location.core.LocationChangeListener
import app.location.core.LocationController
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.ui.android.snippets.LocationSnippet

class LocationSnippetHelper(lifecycleOwner: LifecycleOwner) : LifecycleObserver, LocationChangeListener {

    var snippet: LocationSnippet? = null
    var talkbackEnabled = false

    init {
        // Observing from construction means unregisterLocation runs on ON_DESTROY whether or not
        // registerLocation was called.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onLocationSelected(zomatoLocation: ZomatoLocation) {
        snippet?.setTitle(zomatoLocation.entityName)
        if (talkbackEnabled) {
            snippet?.setLeftActionTalbackText(LocationSnippet.getAccessibilityLabel(zomatoLocation.entityName))
        }
    }

    override fun onLocationDismissed() { }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun unregisterLocation() {
        LocationController.getInstance().removeLocationListener(this)
    }

    /**
     * Before this call, the helper is not listening and snippet is null, so location selections
     * change nothing.
     */
    fun registerLocation(setTalkback: Boolean, locationSnippet: LocationSnippet) {
        LocationController.getInstance().addLocationListener(this)
        snippet = locationSnippet
        talkbackEnabled = setTalkback
    }
}
