/*
 * Pairs a gold state type string, which defaults to empty, with its OrderGoldState payload.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderGoldStateData(@Expose @SerializedName("state_type") var stateType: String? = "", @Expose @SerializedName("state_data") val stateData: OrderGoldState?)
