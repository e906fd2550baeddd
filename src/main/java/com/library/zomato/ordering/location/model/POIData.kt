package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import java.io.Serializable

/**
 * Gson model for a point of interest (a gate, tower or block) inside a location. Saved addresses
 * send only id, name and heuristics back; the map reads the coordinates, the outline polygon and
 * the display flags.
 */
data class POIData(
    @SerializedName("id") @Expose val id: Int? = null,
    @SerializedName("name") @Expose val name: String? = null,
    @SerializedName("heuristics") @Expose val heuristics: String? = null,
    @SerializedName("latitude") @Expose val latitude: Double? = null,
    @SerializedName("longitude") @Expose val longitude: Double? = null,
    @SerializedName("polygon") @Expose val polygon: List<POIPolygonPoint>? = null,
    @SerializedName("is_selected") @Expose var isSelected: Boolean? = null,
    @SerializedName("is_expanded") @Expose val isExpanded: Boolean? = null,
    @SerializedName("is_hidden") @Expose val isHidden: Boolean? = null,
    @SerializedName("icon") @Expose val icon: IconData? = null,
    @SerializedName("distance_text") @Expose val distanceText: String? = null
) : Serializable

/**
 * One corner of a point of interest's outline; either coordinate may be missing.
 */
data class POIPolygonPoint(
    @SerializedName("latitude") @Expose val latitude: Double? = null,
    @SerializedName("longitude") @Expose val longitude: Double? = null
) : Serializable
