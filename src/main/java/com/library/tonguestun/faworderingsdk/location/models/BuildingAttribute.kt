/*
 * Gson model for a building's attributes, which carry only its name.
 */
package com.library.tonguestun.faworderingsdk.location.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BuildingAttribute : Serializable {
    @SerializedName("name")
    @Expose
    val name: String? = null


}
