/*
 * Gson model for placing a pay-bill order, carrying the payment method, amount and optional
 * payment info under snake_case JSON keys.
 */
package com.zomato.library.edition.paybill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The amount travels as a string, and paymentInfo is the only field allowed to be null.
 */
data class EditionPayBillPlaceOrderRequest(
    @Expose 
    @SerializedName("payment_method_type")
    val paymentMethodType: String,
    @Expose 
    @SerializedName("payment_method_id")
    val paymentMethodID: String,
    @Expose @SerializedName("amount") 
    val amount: String,
    @Expose @SerializedName("payment_info") 
    val paymentInfo: String?,
) : Serializable
