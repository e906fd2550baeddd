/*
 * Request payload carrying a single nullable payment_id for updating an order.
 */
package com.library.tonguestun.faworderingsdk.cart.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UpdateOrderRequestBody(@Expose @SerializedName(value = "payment_id") val payment_id: String?): Serializable
