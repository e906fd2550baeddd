/*
 * Holds the header part of the payment status response: a title and the active orders.
 */
package com.library.zomato.ordering.dine.paymentStatus.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import java.io.Serializable

/**
 * Either key may be absent; that field then stays null.
 */
data class DinePaymentStatusPageHeader(
    @Expose @SerializedName("title") val title: TextData? = null,

    @Expose @SerializedName("active_orders") val activeOrders: DinePaymentStatusActiveOrders? = null

) : Serializable
