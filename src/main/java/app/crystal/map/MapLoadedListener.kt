/*
 * Forwards the map-loaded callback to the owner's camera listener, if one is set.
 */
package app.crystal.map

import com.google.android.gms.maps.GoogleMap

class MapLoadedListener(private val owner: CrystalMapFragment): GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() {
      owner.cameraListener?.onMapLoaded()
    }
}
