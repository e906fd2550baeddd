/*
 * Holds the payment version read from JSON; the companion object keeps the two known values, "v1"
 * and "v2", for comparison.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MakeOrderPaymentConfigData(
        @Expose @SerializedName("payment_version") val paymentVersion: String? = null) : Serializable {

    companion object {
        val MAKE_ORDER_PAYMENT_VERSION_V1 = "v1"
        val MAKE_ORDER_PAYMENT_VERSION_V2 = "v2"
    }
}
