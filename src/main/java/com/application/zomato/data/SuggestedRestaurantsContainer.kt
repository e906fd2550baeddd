/*
 * Pairs an optional restaurant with its deeplink string, forming one entry of
 * StatusCard.suggestedRestaurants. Either field may be null.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SuggestedRestaurantsContainer(@SerializedName("restaurant")
                                         @Expose
                                         val restaurant: Restaurant?,
                                         @SerializedName("deeplink")
                                         @Expose
                                         val deeplink: String?): Serializable
