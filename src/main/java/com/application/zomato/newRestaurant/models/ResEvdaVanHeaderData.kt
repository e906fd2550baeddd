/*
 * Carries an optional header image and header text for a restaurant page item, identified by a
 * fixed type value.
 */
package com.application.zomato.newRestaurant.models

import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

import app.restaurant.share.ValueObject

class ResEvdaVanHeaderData(val headerImage: String?, val headerText: String?) : ValueObject(), CustomRestaurantData {
    override fun getType(): Int {
        return 145
    }
}
