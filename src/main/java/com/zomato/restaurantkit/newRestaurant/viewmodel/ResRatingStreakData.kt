/*
 * Pairs an optional streak title with an optional list of rating streaks as one item, which
 * getType reports as 165.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import app.restaurant.share.ValueObject
import com.zomato.restaurantkit.newRestaurant.data.RatingStreak
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData

data class ResRatingStreakData(val ratingStreakTitle: String?, val ratingStreakArray: ArrayList<RatingStreak>?) : ValueObject(), CustomRestaurantData {

    override fun getType(): Int = 165
}
