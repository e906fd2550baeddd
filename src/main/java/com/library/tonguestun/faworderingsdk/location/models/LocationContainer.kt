/*
 * Gson wrapper whose data key holds a city's list of Location entries.
 */
package com.library.tonguestun.faworderingsdk.location.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LocationContainer : Serializable {
    @SerializedName("data")
    @Expose
    val data: List<Location>? = null


}
