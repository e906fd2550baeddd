/*
 * Gson model for the top-level response: its data key holds the list of City objects.
 */
package com.library.tonguestun.faworderingsdk.location.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AllPlacesResponse : Serializable {
    @SerializedName("data")
    @Expose
    val data: List<City>? = null


}
