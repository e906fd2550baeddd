/*
 * Details of the previously initiated order, sent inside CreateOrderRequestBody under
 * last_order_details: its id, status and message, each possibly null.
 */
package com.library.tonguestun.faworderingsdk.cart.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LastInitiatedOrderDetails(
    @Expose @SerializedName("order_id") val orderId: String?,
    @Expose @SerializedName("order_status") val previousOrderStatus: String?,
    @Expose @SerializedName("order_message") val message: String?
): Serializable
