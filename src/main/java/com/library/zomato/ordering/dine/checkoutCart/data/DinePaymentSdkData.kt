/*
 * Holds the payment SDK fields for a dine order as a Gson-mapped value. Each property binds to one
 * JSON key. Being Serializable lets the whole object travel as a single Bundle or Intent extra.
 */
package com.library.zomato.ordering.dine.checkoutCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so callers must handle each one being absent. This
 * includes the amount and the flags, which are kept as strings rather than numbers.
 */
@Suppress("ALL")
data class DinePaymentSdkData(
    @Expose @SerializedName("user_details") val userDetails: DinePaymentUserModel? = null,
    @Expose @SerializedName("country_id") val countryID: Int? = null,
    @Expose @SerializedName("cart") val cartJson: String? = null,
    @Expose @SerializedName("dining_order_id") val diningOrderId: String? = null,
    @Expose @SerializedName("amount") val amount: String? = null,
    @Expose @SerializedName("online_payments_flag") val onlinePaymentFlag: String? = null,
    @Expose @SerializedName("criteria") val criteria: String? = null,
    @Expose @SerializedName("additional_params") val additonalParams: String? = null,
    @Expose @SerializedName("price_text") val priceText: String? = null,
    @Expose @SerializedName("price_subtext") val priceSubtext: String? = null,
    @Expose @SerializedName("purchase_text") val purchaseText: String? = null,
    @Expose @SerializedName("processing_payment_text") val processingPaymentText: String? = null
) : Serializable
