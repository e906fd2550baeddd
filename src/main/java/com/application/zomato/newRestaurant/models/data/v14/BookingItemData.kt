/*
 * Carries a booking's provider name and order id, read by Gson from booking_provider_name and
 * order_id.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * orderId is a nullable Int, so a missing id stays null.
 */
data class BookingItemData(
    @Expose
    @SerializedName("booking_provider_name")
    val providerName: String?,
    @Expose
    @SerializedName("order_id")
    val orderId: Int?
) : Serializable
