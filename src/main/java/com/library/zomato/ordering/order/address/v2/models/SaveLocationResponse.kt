/*
 * Serializable Gson model of a save-location reply, carrying the status and message strings and
 * the returned location; each field stays null when its key is missing.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.location.model.ZomatoLocation
import java.io.Serializable

class SaveLocationResponse : Serializable {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("location_data")
    @Expose
    var location: ZomatoLocation? = null
}
