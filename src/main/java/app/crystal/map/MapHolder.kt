/*
 * Holds a nullable GoogleMap reference that callers can set and read.
 */
package app.crystal.map

import com.google.android.gms.maps.GoogleMap

class MapHolder {
    var map: GoogleMap? = null

    companion object {

    }
}
