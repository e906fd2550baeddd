/*
 * Gson-serialized cart line sent in a cart validation request; the property renteNixId is written
 * under the JSON key counter_id and may be null.
 */
package com.library.tonguestun.faworderingsdk.cart.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CartItem(
        @Expose @SerializedName(value = "id") val id: String,
        @Expose @SerializedName(value = "quantity") val quantity: Int,
        @Expose @SerializedName(value = "counter_id") val renteNixId: String?): Serializable
