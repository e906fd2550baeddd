package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData

/**
 * Map data: paths and a list of markers of different types
 */
data class MapData(
    /**
     * Paths drawn between markers
     */
    @Expose
    @SerializedName("paths")
    val paths: ArrayList<MapPathData>?,

    /**
     * Marker image, position, type etc
     */
    @Expose
    @SerializedName("markers")
    val markers: ArrayList<MarkerData>?,

    /**
     * Height of the map view
     */
    @Expose
    @SerializedName("anchor_height")
    val anchorHeight: Double?,

    @Expose
    @SerializedName("should_smoothen_map")
    var shouldSmoothenMap: Boolean?,

    /**
     * disable map interaction
     */
    @Expose
    @SerializedName("should_disable_map_interaction")
    val shouldDisableMapInteraction: Boolean?,

    /**
     * enable scale anim for current location cicrle
     */
    @Expose
    @SerializedName("enable_scale_anim")
    val enableScaleAnim: Boolean?,

    /**
     *     buttons that will seen on bottom right on the map and will have click actions which will direct to outside app (e.g. for showing directons)
     */
    @Expose
    @SerializedName("pill_button")
    val directionsButton: ButtonData?
) {
    /**
     * Each lookup returns the first marker of that type; null when markers is null or holds no
     * match, and later duplicates are ignored.
     */
    fun getCustomerDetails(): MarkerData? {
        return this.markers?.firstOrNull { MarkerType.DESTINATION == it.type }
    }

    fun getRestaurantDetails(): MarkerData? {
        return this.markers?.firstOrNull { MarkerType.SOURCE == it.type }
    }

    fun getRiderDetails(): MarkerData? {
        return this.markers?.firstOrNull { MarkerType.RIDER == it.type }
    }

    /**
     * Returns the CURRENT_LOCATION marker, not a Boolean; callers treat non-null as the pickup
     * case.
     */
    fun getIfPickupOrder(): MarkerData? {
        return this.markers?.firstOrNull { MarkerType.CURRENT_LOCATION == it.type }
    }
}
