/*
 * Gson wrapper whose data key holds a location's list of Building entries.
 */
package com.library.tonguestun.faworderingsdk.location.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BuildingsContainer : Serializable {
    @SerializedName("data")
    @Expose
    val data: List<Building>? = null


}
