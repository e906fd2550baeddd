/*
 * Wraps one nullable spam text as an item whose getType always returns 166.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import app.restaurant.share.ValueObject
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

data class SuspiciousReviewData(val spamText: String?) : ValueObject(), CustomRestaurantData {

    override fun getType(): Int = 166
}
