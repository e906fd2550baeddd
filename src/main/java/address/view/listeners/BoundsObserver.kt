/*
 * Reacts to new map bounds by clearing the map and, while shouldAnimatePin is set, jumping the
 * camera to fit those bounds with 160 pixels of padding. The camera listeners are detached around
 * the jump and attached again afterwards. The move and move-started listeners are built around
 * this observer so they can reach the fragment.
 */
package address.view.listeners

import androidx.lifecycle.Observer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment

class BoundsObserver(val fragment: LocationMapFragment) : Observer<LatLngBounds> {
    override fun onChanged(latLngBounds: LatLngBounds?) {
        if (latLngBounds != null) {
            fragment.map.clear()
            fragment.isPoiVisible = true
            if (fragment.shouldAnimatePin) {
                fragment.map.setOnCameraIdleListener(null)
                fragment.map.setOnCameraMoveStartedListener(null)
                fragment.map.setOnCameraMoveListener(null)
                // CameraMoveListener reads this flag and leaves the title text alone while it is
                // set.
                fragment.isInitialCameraMove = true
                fragment.map.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        latLngBounds, 160
                    )
                )
                fragment.map.setOnCameraIdleListener(fragment.cameraIdleListener)
                fragment.map.setOnCameraMoveStartedListener(CameraMoveStartedListener(this))
                fragment.map.setOnCameraMoveListener(CameraMoveListener(this))
                // Clearing the flag means later bounds only clear the map and never move the
                // camera again.
                fragment.shouldAnimatePin = false
            }
        }
    }

}
