/*
 * A click animates the fragment's map camera over 300 ms to the marker's stored position, with no
 * completion callback; the clicked view is unused.
 */
package address.view.listeners

import android.view.View
import com.google.android.gms.maps.CameraUpdateFactory
import com.library.zomato.ordering.order.address.v2.views.LocationMapFragment

class MarkerCameraClickListener(val markerHolder: LocationMapFragment.PoiMarker, val fragment: LocationMapFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.map.animateCamera(CameraUpdateFactory.newLatLng(markerHolder.markerData?.latLng?.toLatLng()), 300, null)
    }

}
