/*
 * Gson-mapped free-delivery threshold, with one subtext for the warning and one for when free
 * delivery is applied.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FreeDeliveryChargeData : Serializable {
    /**
     * Keeps 0.0 when the key is absent, because Gson builds the object through its no-argument
     * constructor.
     */
    @Expose
    @SerializedName("free_delivery_min_amount")
    var freeDeliveryMinimumAmount: Double = 0.0
    @Expose
    @SerializedName("free_delivery_warning_subtext")
    var freeDeliveryWarningSubtext: String? = null
    @Expose
    @SerializedName("free_delivery_success_subtext")
    var freeDeliveryAppliedSubtext: String? = null
}
