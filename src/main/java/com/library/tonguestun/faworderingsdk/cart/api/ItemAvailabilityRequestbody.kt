/*
 * Request payload for checking item availability, sending a list of strings under food_items, null
 * by default.
 */
package com.library.tonguestun.faworderingsdk.cart.api

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ItemAvailabilityRequestbody(@Expose @SerializedName("food_items") val foodItems: List<String>? = null): Serializable
