/*
 * Gson model for a location's attributes: its name and its buildings wrapped in a
 * BuildingsContainer.
 */
package com.library.tonguestun.faworderingsdk.location.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LocationAttribute : Serializable {
    @SerializedName("name")
    @Expose
    val name: String? = null
    @SerializedName("buildings")
    @Expose
    val buildings: BuildingsContainer? = null


}
