/*
 * The footer of a restaurant section, holding one optional button parsed from the button key. As a
 * data class, it compares by value and supports copy.
 */
package com.library.zomato.ordering.restaurant.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RestaurantSectionFooter(
        @SerializedName("button")
        @Expose
        var button: RestaurantSectionFooterItem? = null
) : Serializable
