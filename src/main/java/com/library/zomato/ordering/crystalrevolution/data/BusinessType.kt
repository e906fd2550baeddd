/*
 * Wire values for business type, where "o2" parses to DELIVERY and "takeaway" to TAKEAWAY.
 */
package com.library.zomato.ordering.crystalrevolution.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

enum class BusinessType(value: String) : Serializable {
    @SerializedName("o2")
    @Expose
    DELIVERY("o2"),
    @SerializedName("takeaway")
    @Expose
    TAKEAWAY("takeaway")
}
