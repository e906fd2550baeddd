/*
 * Carries one payment status reply read from JSON by Gson; fields marked override supply what
 * PaymentStatusData needs, while deeplink and paymentSuccessData are extra.
 */
package com.library.zomato.ordering.crystalrevolution.valdelix

import app.common.ui.PaymentStatusData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CartPaymentFailureData
import com.zomato.ui.lib.data.action.ActionItemData
import java.io.Serializable

/**
 * Every field defaults to null, so an absent key stays null; the poll_interval key fills delay,
 * and paymentSuccessData is a var that can be replaced after parsing.
 */
data class ValdeLixStatusResponse(
    @SerializedName("status")
    @Expose
    override val status: String? = null,

    @SerializedName("message")
    @Expose
    override val message: String? = null,

    @SerializedName("deeplink")
    @Expose
    val deeplink: String? = null,

    @SerializedName("order_id")
    @Expose
    override val orderID: String? = null,

    @SerializedName("retry_count")
    @Expose
    override val retryCount: Int? = null,

    @SerializedName("poll_interval")
    @Expose
    override val delay: Int? = null,

    @SerializedName("success_action")
    @Expose
    override val successAction: ActionItemData? = null,

    @SerializedName("payment_success_data")
    @Expose
    var paymentSuccessData: PostPaymentSuccessData? = null,

    @SerializedName("payment_failure_data")
    @Expose
    override val paymentFailureData: CartPaymentFailureData? = null,

    ) : Serializable, PaymentStatusData
