/*
 * Bundles a user rating, a review count held as text and a list of histogram rows into one item;
 * every field may be null.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel

import app.restaurant.share.ValueObject
import com.zomato.restaurantkit.newRestaurant.data.Histogram
import com.zomato.restaurantkit.newRestaurant.models.CustomRestaurantData
import com.zomato.zdatakit.userModals.UserRating

data class ResRatingHistogramData(val userRating: UserRating?, val reviewsCount: String?, val histogramArray: ArrayList<Histogram>?) : ValueObject(), CustomRestaurantData {

    override fun getType(): Int = 164
}
