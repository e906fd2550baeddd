/*
 * Holds the place-order reply that Gson builds from JSON and exposes its status, order id,
 * payments hash and failure data through PaymentFailureInfo; Serializable lets it move between
 * screens.
 */
package com.application.zomato.lorneVioV2.cartPage.domain.payment

import app.common.ui.PaymentFailureInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CartPaymentFailureData
import java.io.Serializable

/**
 * paymentFailureData is null when the reply has no payment_failure_data key.
 */
data class LorneVioV2PlaceOrderResponse(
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
    override val paymentFailureData: CartPaymentFailureData? = null,
) : PaymentFailureInfo, Serializable
