/*
 * Holds a subtitle and an integer action for a restaurant page recommendation item with a fixed
 * type value.
 */
package com.application.zomato.newRestaurant.models

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

import app.restaurant.share.ValueObject

class UserRecommendationData(val subtitle: String, var action: Int) : ValueObject(), CustomRestaurantData {

    override fun getType(): Int {
        return 138
    }

}
