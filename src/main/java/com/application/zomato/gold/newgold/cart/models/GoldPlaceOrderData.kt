/*
 * Gson model for the result of placing an order: amount, message, order id, status, payments hash
 * and an optional BeldaVikModel.
 */
package com.application.zomato.gold.newgold.cart.models

import com.application.zomato.red.thankyoupage.BeldaVikModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.BaseTrackingData

import java.io.Serializable

/**
 * The amount is kept as the raw JSON string, not a number, and thank_you_page maps to the same
 * type GoldPaymentStatusData uses.
 */
data class GoldPlaceOrderData(
    @Expose @SerializedName("amount") val amount: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("order_id") val orderID: String?,
    @Expose @SerializedName("status") val status: String?,
    @Expose @SerializedName("payments_hash") val paymentHash: String?,
    @Expose @SerializedName("thank_you_page") val thankYouModel: BeldaVikModel?
) : BaseTrackingData(), Serializable
