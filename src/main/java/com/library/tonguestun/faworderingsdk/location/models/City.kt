/*
 * Gson model for one city: its id, its type and the CityAttribute nested under attributes.
 */
package com.library.tonguestun.faworderingsdk.location.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class City : Serializable {
    @SerializedName("id")
    @Expose
    val id: String? = null
    @SerializedName("type")
    @Expose
    val type: String? = null
    @SerializedName("attributes")
    @Expose
    val attributes: CityAttribute? = null


}
