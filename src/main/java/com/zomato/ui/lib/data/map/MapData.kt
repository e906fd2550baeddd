/*
 * Groups map content read from JSON: a marker list, one single marker and a list of aerial paths.
 */
package com.zomato.ui.lib.data.map

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A plain class with read-only, null-initialized properties, so its values come from
 * deserialization and not from Kotlin code.
 */
class MapData : Serializable {

    @SerializedName("markers") @Expose val markerList: List<MarkerData?>? = null
    @SerializedName("marker") @Expose val marker: MarkerData? = null
    @SerializedName("aerial_paths") @Expose val aerialPaths: List<AerialPathData?>? = null
}
