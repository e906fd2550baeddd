/*
 * Value item holding an optional description and a list of strings. It always reports the fixed
 * type 162.
 */
package com.application.zomato.newRestaurant.viewmodel

import app.restaurant.share.ValueObject
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

data class ItemRecommendedByData(val description: String?, val list: ArrayList<String>) :
    ValueObject(), CustomRestaurantData {
    override fun getType(): Int {
        return 162
    }

}
