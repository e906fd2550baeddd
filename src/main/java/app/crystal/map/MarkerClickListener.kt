/*
 * Consumes every marker tap by returning true, which skips the map's default handling. It shows
 * the rider info window marker's window when info window data exists, and otherwise shows the
 * rider marker's own window when tag data exists.
 */
package app.crystal.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MarkerClickListener(private val owner: CrystalMapFragment): GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        if (owner.infoWindowData != null && owner.riderInfoWindowMarker?.apply {
                showInfoWindow()
            } != null) {
            return true
        }
        if (owner.tagData != null) {
            owner.riderMarker?.showInfoWindow()
        }
        return true
    }
}
