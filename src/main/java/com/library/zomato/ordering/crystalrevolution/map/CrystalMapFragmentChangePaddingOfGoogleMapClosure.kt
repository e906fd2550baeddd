package com.library.zomato.ordering.crystalrevolution.map

import app.crystal.map.CrystalMapFragment
import com.google.android.gms.maps.GoogleMap
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound, mutable reference to the receiver's googleMap property. It reads and writes the live
 * field of that one fragment instance.
 */
class CrystalMapFragmentChangePaddingOfGoogleMapClosure(
    receiver: CrystalMapFragment
) : MutablePropertyReference0Impl(
    receiver,
    CrystalMapFragment::class.java,
    "googleMap",
    "getGoogleMap()Lcom/google/android/gms/maps/GoogleMap;",
    0
) {
    override fun get() = (receiver as CrystalMapFragment).googleMap
    /**
     * A value that is not a GoogleMap, null included, throws, since the map
     * property cannot be cleared.
     */
    override fun set(value: Any?) {
        (receiver as CrystalMapFragment).googleMap = value as GoogleMap
    }
}
