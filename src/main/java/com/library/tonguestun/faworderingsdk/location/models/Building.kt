/*
 * Gson model for one building entry, with the same id, type and attributes shape as City and
 * Location.
 */
package com.library.tonguestun.faworderingsdk.location.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Building : Serializable {
    @SerializedName("id")
    @Expose
    val id: String? = null
    @SerializedName("type")
    @Expose
    val type: String? = null
    @SerializedName("attributes")
    @Expose
    val attributes: BuildingAttribute? = null


}
