/*
 * Groups the two cart header rows, location info and delivery info, each a nullable
 * CartHeaderItemData read from its own JSON key. The class is Serializable so the header can be
 * written out with Java serialization.
 */
package com.zomato.library.nutrition.pages.cart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.CartHeaderItemData
import java.io.Serializable

data class NutritionCartHeaderData(
    @SerializedName("location_info")
    @Expose
    val locationInfo: CartHeaderItemData? = null,

    @SerializedName("delivery_info")
    @Expose
    val deliveryInfo: CartHeaderItemData? = null
) : Serializable
