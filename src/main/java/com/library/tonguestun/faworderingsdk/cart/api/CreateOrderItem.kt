/*
 * Gson-serialized line item used in order creation and payment exclusion requests, carrying an id,
 * a quantity and a non-null suggestion string.
 */
package com.library.tonguestun.faworderingsdk.cart.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CreateOrderItem(
        @Expose @SerializedName(value = "id") val id: String,
        @Expose @SerializedName(value = "quantity") val quantity: Int,
        @Expose @SerializedName(value = "suggestion") val suggestion: String): Serializable
