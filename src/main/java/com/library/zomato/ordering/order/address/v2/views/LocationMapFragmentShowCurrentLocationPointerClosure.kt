/*
 * Exposes the map property of a given LocationMapFragment as a bound, mutable Kotlin property
 * reference: get reads the fragment's current map, and set casts the value to GoogleMap and stores
 * it.
 */
package com.library.zomato.ordering.order.address.v2.views

import com.google.android.gms.maps.GoogleMap
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound property reference to [LocationMapFragment.map].
 */
class LocationMapFragmentShowCurrentLocationPointerClosure(fragment: LocationMapFragment) :
    MutablePropertyReference0Impl(
        fragment,
        LocationMapFragment::class.java,
        "map",
        "getMap()Lcom/google/android/gms/maps/GoogleMap;",
        0,
    ) {

    override fun get(): Any? = (receiver as LocationMapFragment).map

    override fun set(value: Any?) {
        (receiver as LocationMapFragment).map = value as GoogleMap
    }
}
