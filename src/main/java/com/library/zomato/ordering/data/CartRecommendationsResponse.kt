/*
 * Wraps the response for cart super add-on recommendations: a status, order item data, rail data
 * and a display tag, each nullable.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import java.io.Serializable

/**
 * No parameter has a default, so a caller building this must pass all four values, even when they
 * are null.
 */
data class CartRecommendationsResponse(
        @Expose @SerializedName("status") val status:String?,
        @Expose @SerializedName("order_items_data") val orderItemsData:CartSuperAddOnItemData?,
        @Expose @SerializedName("rail_data") val railData: CartSuperAddOnRailData?,
        @Expose @SerializedName("super_addon_tag") val displayFormat: TagData?) : Serializable
