/*
 * Carries a payment amount twice, once as a number and once as a display string, together with its
 * service type.
 */
package com.library.zomato.ordering.postorder.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentData(
    @Expose @SerializedName("amount") val amount: Double,
    @Expose @SerializedName("display_amount") val displayAmount: String,
    @Expose @SerializedName("service_type") val serviceType: String
    )
