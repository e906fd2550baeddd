/*
 * Holds a payment response parsed by Gson: each field is read from the JSON key named in its
 * `SerializedName`, and `Expose` includes it when Gson handles only exposed fields. Every field is
 * nullable and defaults to null, so a missing key leaves it null. The class serves as
 * `PaymentFailureInfo` and is `Serializable`.
 */
package com.library.zomato.ordering.crystalrevolution.valdelix

import app.common.ui.PaymentFailureInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CartPaymentFailureData
import java.io.Serializable

data class ValdeLixResponse(
    @Expose
    @SerializedName("status")
    override val status: String? = null,

    @Expose
    @SerializedName("message")
    override val message: String? = null,

    @Expose
    @SerializedName("order_id")
    override val orderID: String? = null,

    @Expose
    @SerializedName("payments_hash")
    override val paymentHash: String? = null,

    @Expose
    @SerializedName("payment_failure_data")
    override val paymentFailureData: CartPaymentFailureData? = null
) : PaymentFailureInfo, Serializable
