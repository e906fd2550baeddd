/*
 * Holds a title, subtitle and icon string that Gson fills from JSON; any of them stays null when
 * its key is absent.
 */
package com.zomato.restaurantkit.newRestaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RestaurantDetailsCustomObject : Serializable {

    @Expose
    @SerializedName("title")
    var title: String? = null

    @Expose
    @SerializedName("subtitle")
    var subtitle: String? = null

    @Expose
    @SerializedName("icon")
    val icon: String? = null

}
