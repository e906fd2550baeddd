/*
 * Tour identifiers that Gson maps from the JSON string in each constant's @SerializedName. An id
 * string matching none of them deserializes to null rather than to a constant.
 */
package com.zomato.ui.android.tour.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class TourType(key: String) : Serializable {
    @Expose
    @SerializedName("ofse_tour")
    OFSE_TOUR("ofse_tour"),

    @Expose
    @SerializedName("otof_tour")
    OTOF_TOUR("otof_tour"),

    @Expose
    @SerializedName("priority_delivery_tour")
    PRIORITY_DELIVERY_TOUR("priority_delivery_tour"),

    @Expose
    @SerializedName("instruction_v3")
    DELIVERY_INSTRUCTION_TOUR("instruction_v3")
}
