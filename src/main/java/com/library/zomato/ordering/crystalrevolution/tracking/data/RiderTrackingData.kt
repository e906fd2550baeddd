/*
 * Carries one rider-tracking update: order status, coordinates, polyline and ETA as strings, plus
 * an aerial-polyline flag, all marked @Expose for Gson.
 */
package com.library.zomato.ordering.crystalrevolution.tracking.data

import com.google.gson.annotations.Expose

class RiderTrackingData(
    @Expose internal var orderStatus: String,
    @Expose internal var lat: String,
    @Expose internal var lng: String,
    @Expose internal var polyline: String,
    @Expose internal var eta: String,
    @Expose internal var shouldShowAerialPolyline: Boolean
)
