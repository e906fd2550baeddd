/*
 * Serializable Gson model pairing a display text with a deeplink; either may be null when the JSON
 * omits it.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChainText(
    @SerializedName("text")
    @Expose
    val text: String?,
    @SerializedName("deeplink")
    @Expose
    val deeplink: String?
) : Serializable
