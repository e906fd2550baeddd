/*
 * Holds the reply to a tip order request, read from JSON through the Gson annotations; it
 * implements PaymentFailureInfo so shared payment code can read status, message, order id,
 * payments hash and failure data.
 */
package com.library.zomato.ordering.crystal.network.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CartPaymentFailureData

import app.common.ui.PaymentFailureInfo

import java.io.Serializable

/**
 * Every property defaults to null, so any key missing from the JSON stays null; amount is the only
 * field outside PaymentFailureInfo and is kept as a string.
 */
data class TipsMakeOrderResponse(
    @Expose @SerializedName("amount") val amount: String? = null,
    @Expose @SerializedName("status") override val status: String? = null,
    @Expose @SerializedName("message") override val message: String? = null,
    @Expose @SerializedName("order_id") override val orderID: String? = null,
    @Expose @SerializedName("payments_hash") override val paymentHash: String? = null,
    @Expose @SerializedName("payment_failure_data") override val paymentFailureData: CartPaymentFailureData? = null
) : PaymentFailureInfo, Serializable
