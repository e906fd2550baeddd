/*
 * Attributes of a created order as read by Gson: amount, order id, and payment id, hash and mode.
 * Every property starts null and has a private setter, so callers only read them and must handle
 * any key missing from the response.
 */
package com.library.tonguestun.faworderingsdk.cart.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CreateOrderResponseAttributes : Serializable {
    @Expose
    @SerializedName(value = "amount")
    var amount: Double? = null
        private set
    @Expose
    @SerializedName(value = "order_id")
    var orderId: String? = null
        private set
    @Expose
    @SerializedName(value = "payment_hash")
    var paymentHash: String? = null
        private set
    @Expose
    @SerializedName(value = "payment_id")
    var paymentId: String? = null
        private set
    @Expose
    @SerializedName(value = "payment_mode")
    var paymentMode: String? = null
        private set
}
