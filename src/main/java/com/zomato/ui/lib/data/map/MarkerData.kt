/*
 * Describes one map marker read from JSON: its position, an optional circle, icon, tag and info
 * title, a marker type, a zoom-exclusion flag and an optional path of Location points.
 */
package com.zomato.ui.lib.data.map

import android.location.Location

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.image.ImageData
import com.zomato.ui.lib.data.text.TextData

import java.io.Serializable
import java.util.ArrayList

data class MarkerData(
    @SerializedName("longitude") @Expose var longitude: Double? = null,
    @SerializedName("latitude") @Expose var latitude: Double? = null,
    @SerializedName("distance_covered") @Expose var aerialPathCovered: Double? = null,
    @SerializedName("circle") @Expose val circle: MarkerCircleData?,
    @SerializedName("marker_icon") @Expose var markerIcon: MarkerIconData? = null,
    @SerializedName("tag") @Expose val tag: TagData?,
    @SerializedName("info_title") @Expose val infoTitle: TextData?,
    @SerializedName("icon") @Expose val icon: ImageData?,
    @SerializedName("type") @Expose val type: MarkerType?,
    @SerializedName("should_exclude_in_zoom") @Expose val shouldExcludeInZoom: Boolean = false,
    @SerializedName("path") @Expose var pathResponse: ArrayList<Location>? = null
): Serializable
