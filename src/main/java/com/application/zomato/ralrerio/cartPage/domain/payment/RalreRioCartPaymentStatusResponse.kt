/*
 * Gson model of one order-status poll reply, which also serves as the PaymentStatusData the helper
 * posts to the screen. Each field is read from the JSON key in its @SerializedName; poll_interval
 * fills delay in seconds, and retry_count together with status decides whether polling continues.
 */
package com.application.zomato.ralrerio.cartPage.domain.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.zomato.ui.lib.data.action.ActionItemData
import app.common.ui.PaymentStatusData
import java.io.Serializable

/**
 * Every field is nullable; deeplink is the only one that does not override a PaymentStatusData
 * member.
 */
data class RalreRioCartPaymentStatusResponse (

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

    @SerializedName("success_action")
    @Expose
    override val successAction: ActionItemData?,

    @SerializedName("payment_failure_data")
    @Expose
    override val paymentFailureData: CartPaymentFailureData? = null

): PaymentStatusData, Serializable
