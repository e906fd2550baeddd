/*
 * Gson model for one location within a city, following the same id, type and attributes shape.
 */
package com.library.tonguestun.faworderingsdk.location.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Location : Serializable {
    @SerializedName("id")
    @Expose
    val id: String? = null

    @SerializedName("type")
    @Expose
    val type: String? = null

    @SerializedName("attributes")
    @Expose
    val attributes: LocationAttribute? = null


}
