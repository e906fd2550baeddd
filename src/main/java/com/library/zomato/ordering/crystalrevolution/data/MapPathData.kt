/*
 * Describes one map path read from JSON, with its type, its polyline string and a zoom flag.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * shouldExcludeInZoom is false unless the data sets it.
 */
data class MapPathData(
    @Expose
    @SerializedName("type")
    var type: PathType?,

    @Expose
    @SerializedName("polyline")
    var polyline: String?,

    @Expose
    @SerializedName("should_exclude_in_zoom")
    val shouldExcludeInZoom: Boolean = false
)
