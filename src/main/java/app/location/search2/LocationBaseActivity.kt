/*
 * Base activity for location screens. After creation it places a LocationSnippet in the subclass's
 * container, titled with the current location's entity name, and wires the back action, talkback
 * text and search click. It then registers a LocationSnippetHelper and the activity itself with
 * LocationController, and onLocationSelected calls refreshLocation while the activity is alive.
 * Subclasses supply the container, the search source and the refresh; onDestroy unregisters the
 * activity.
 */
package app.location.search2

import android.os.Bundle
import android.widget.FrameLayout
import app.commons.helpers.AccessibilityHelper as CoroutineUtils
import app.location.core.LocationChangeListener
import app.location.core.LocationController
import app.ui.base.TrackedActivity
import com.library.zomato.ordering.location.fragment.LocationSnippetHelper
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.nitro.locationselection.LocationActivityLeftActionClickListenerClosure
import com.zomato.ui.android.snippets.LocationSnippet

abstract class LocationBaseActivity : TrackedActivity(), LocationChangeListener {

    /**
     * This is set only in onPostCreate when a container exists. Reading it after
     * getSnippetContainer returned null throws UninitializedPropertyAccessException.
     */
    lateinit var locationSnippet: LocationSnippet

    protected abstract fun getSnippetContainer(): FrameLayout?

    abstract fun getSearchSource(): LocationSearchSource

    protected open fun isLocationHelperEnabled() = false

    protected abstract fun refreshLocation()

    override fun onLocationSelected(newLocation: ZomatoLocation) {
        // Skips the refresh when a location arrives after the activity has been destroyed.
        if (!isDestroyed) {
            refreshLocation()
        }
    }

    override fun onLocationDismissed() {

    }

    protected open fun getBackTalkbackText(): String {
        return CoroutineUtils.getBackButtonTalkbackText()
    }

    override fun onDestroy() {
        LocationController.getInstance().removeLocationListener(this)
        super.onDestroy()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // A null container skips this whole block, so the activity neither shows a snippet nor
        // registers itself for location callbacks here.
        val container = getSnippetContainer()
        if (container != null) {
            locationSnippet = LocationSnippet(this)
            val currentLocation = LocationController.getLocationOrNull()
            // The title is null when LocationController has no location yet.
            locationSnippet.setTitle(currentLocation?.entityName)
            locationSnippet.setLeftActionTalbackText(getBackTalkbackText())
            locationSnippet.setLeftActionClickListener(LocationActivityLeftActionClickListenerClosure)
            locationSnippet.setLocationClickListener(LocationSearchClickAction(this))

            container.addView(locationSnippet)

            val locationSnippetHelper = LocationSnippetHelper(this)
            val helperEnabled = isLocationHelperEnabled()
            LocationController.getInstance().addLocationListener(locationSnippetHelper)
            locationSnippetHelper.snippet = locationSnippet
            locationSnippetHelper.talkbackEnabled = helperEnabled
            LocationController.getInstance().addLocationListener(this)
        }
    }
}
