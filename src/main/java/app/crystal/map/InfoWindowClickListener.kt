/*
 * Handles taps on the rider info window. When the info window data carries a click action, the
 * click is tracked unless that data disables tracking, and then the action goes to the owner's
 * event listener.
 */
package app.crystal.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import app.core.state.AppBridgeHolder
import app.tracking.trackClick

class InfoWindowClickListener(private val owner: CrystalMapFragment): GoogleMap.OnInfoWindowClickListener {
    override fun onInfoWindowClick(marker: Marker) {
        owner.infoWindowData?.let {
            it.clickAction?.let { action ->
                owner.infoWindowData?.takeIf { !it.disableClickTracking() }?.let {
                    AppBridgeHolder.bridge?.trackingHandler?.trackClick(it)
                }
                owner.eventListener?.onRiderInfoWindowClick(action)
            }
        }
    }
}
