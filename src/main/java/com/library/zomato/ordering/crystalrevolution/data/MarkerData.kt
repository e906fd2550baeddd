/*
 * Describes one map marker as parsed from JSON: its coordinates, distance covered, styling, info
 * window, type and a raw path of Location points. The path getter converts that raw list into
 * ZLatLng points and keeps their order.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.crystal.data.runnr.Location
import com.zomato.commons.ZLatLng
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

/**
 * Only the coordinates, distance and raw path are var, so they can be reassigned after parsing.
 * shouldExcludeInZoom stays false unless it is set.
 */
data class MarkerData(
    @Expose @SerializedName("longitude") var longitude: Double? = null,
    @Expose @SerializedName("latitude") var latitude: Double? = null,
    @Expose @SerializedName("distance_covered") var aerialPathCovered: Double? = null,
    @Expose @SerializedName("circle") val circle: MarkerCircleData?,
    @Expose @SerializedName("tag") val tag: TagData?,
    @Expose @SerializedName("info_title") val infoTitle: TextData?,
    @Expose @SerializedName("rider_info_window_data") val infoWindowData: MarkerInfoWindowData? = null,
    @Expose @SerializedName("icon") val icon: ImageData?,
    @Expose @SerializedName("type") val type: MarkerType?,
    @Expose @SerializedName("should_exclude_in_zoom") val shouldExcludeInZoom: Boolean = false,
    @Expose @SerializedName("path") var pathResponse: ArrayList<Location>? = null
) {

    // Built fresh from pathResponse on every access
    val path: ArrayList<ZLatLng>
        get() {
            // If pathResponse is null, the result is an empty list rather than null, so callers
            // can iterate path without a null check.
            val list = ArrayList<ZLatLng>(0)
            pathResponse?.forEach {
                // Three Locations give three ZLatLng in the same order, each built with latitude
                // first and longitude second.
                list.add(ZLatLng(it.latitude, it.longitude))
            }

            return list
        }
}
