/*
 * Gson model for a city's attributes: its name, its cafe count, and its locations wrapped in a
 * LocationContainer.
 */
package com.library.tonguestun.faworderingsdk.location.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CityAttribute : Serializable {
    @SerializedName("name")
    @Expose
    val name: String? = null
    @SerializedName("no_of_cafes")
    @Expose
    val noOfCafes: Int? = null
    @SerializedName("locations")
    @Expose
    val locations: LocationContainer? = null


}
