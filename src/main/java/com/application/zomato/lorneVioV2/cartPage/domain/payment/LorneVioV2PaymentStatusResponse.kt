/*
 * Holds the payment-status reply that Gson builds from JSON. It maps snake_case keys onto the
 * PaymentStatusData properties so shared payment code can read it, and Serializable lets it be
 * passed in an intent or bundle.
 */
package com.application.zomato.lorneVioV2.cartPage.domain.payment

import app.common.ui.PaymentStatusData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.zomato.ui.lib.data.action.ActionItemData
import java.io.Serializable

/**
 * The poll_interval key fills delay. successAction has no key annotation and stays null unless
 * code sets it. deeplink is the one property that overrides nothing.
 */
data class LorneVioV2PaymentStatusResponse(
    @SerializedName("status")
    @Expose
    override val status: String?,
    @SerializedName("message")
    @Expose
    override val message: String?,
    @SerializedName("deeplink")
    @Expose
    val deeplink: String?,
    @SerializedName("order_id")
    @Expose
    override val orderID: String?,
    @SerializedName("retry_count")
    @Expose
    override val retryCount: Int?,
    @SerializedName("poll_interval")
    @Expose
    override val delay: Int?,
    override val successAction: ActionItemData? = null,
    @SerializedName("payment_failure_data")
    @Expose
    override val paymentFailureData: CartPaymentFailureData? = null,
) : PaymentStatusData, Serializable
