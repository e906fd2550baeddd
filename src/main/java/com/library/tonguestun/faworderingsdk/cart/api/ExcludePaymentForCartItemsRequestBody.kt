/*
 * Request payload listing CreateOrderItem lines under food_items; the list defaults to null when
 * no items are given.
 */
package com.library.tonguestun.faworderingsdk.cart.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ExcludePaymentForCartItemsRequestBody(
    @Expose @SerializedName("food_items") val foodItems: List<CreateOrderItem>? = null) : Serializable
