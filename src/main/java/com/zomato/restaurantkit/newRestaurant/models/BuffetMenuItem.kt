package com.zomato.restaurantkit.newRestaurant.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One buffet offer of a restaurant: its price (without the currency), whether taxes come on top,
 * and what the buffet includes.
 */
class BuffetMenuItem(
    @SerializedName("price")
    @Expose
    val price: String? = null,
    @SerializedName("is_tax_extra")
    @Expose
    val isTaxExtra: Boolean = false,
    @SerializedName("details")
    @Expose
    val details: String? = null
) : Serializable
