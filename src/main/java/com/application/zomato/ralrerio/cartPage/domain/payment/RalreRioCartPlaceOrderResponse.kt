/*
 * Holds the reply to placing a cart order, which Gson fills from the JSON keys named on each
 * property. It exposes status, message, order id, payment hash and failure data through
 * PaymentFailureInfo, and Serializable lets it travel in a Bundle or Intent.
 */
package com.application.zomato.ralrerio.cartPage.domain.payment

import app.common.ui.PaymentFailureInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CartPaymentFailureData
import java.io.Serializable

/**
 * Every property is nullable, so any key may be absent; Kotlin callers may also omit
 * paymentFailureData, which then defaults to null.
 */
data class RalreRioCartPlaceOrderResponse(
    @SerializedName("status")
    @Expose
    override val status: String?,
    @SerializedName("message")
    @Expose
    override val message: String?,
    @SerializedName("order_id")
    @Expose
    override val orderID: String?,
    @SerializedName("payments_hash")
    @Expose
    override val paymentHash: String?,
    @SerializedName("payment_failure_data")
    @Expose
    override val paymentFailureData: CartPaymentFailureData? = null
) : PaymentFailureInfo, Serializable
