/*
 * Holds one rider location ping, its time and coordinates, with Gson Expose fields.
 */
package com.library.zomato.ordering.crystalrevolutionNew.view

import com.google.gson.annotations.Expose
import com.zomato.ui.lib.data.map.Coordinates

import java.io.Serializable

data class RiderPingTrackingDTO(
    @Expose
    val timestamp: Long?,
    @Expose
    val zLatLng: Coordinates?
) : Serializable
