/*
 * Gson model of a payment status reply, where @SerializedName maps the snake_case keys, so
 * poll_interval fills delay. Every field is nullable because any key may be absent, and
 * Serializable lets instances be passed through a Bundle.
 */
package com.library.zomato.ordering.dine.commons.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DineCartPaymentStatusResponse(

    @Expose
    @SerializedName("status")
    val status: String?,

    @Expose
    @SerializedName("message")
    val message: String?,

    @Expose
    @SerializedName("order_id")
    val orderID: String?,

    @Expose
    @SerializedName("deeplink")
    val deeplink: String?,

    @Expose
    @SerializedName("retry_count")
    val retryCount: Int?,

    @Expose
    @SerializedName("poll_interval")
    val delay: Int?

): Serializable
