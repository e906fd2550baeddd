/*
 * Carries the metadata block of a rating reply, holding the saved Review and a compact restaurant
 * record. Both are nullable and stay null when the JSON omits them.
 */
package com.zomato.library.garsario.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.RestaurantCompact
import com.zomato.zdatakit.restaurantModals.Review
import java.io.Serializable

data class PostRatingResponseDataMetaData(
    @SerializedName("review_data") @Expose val reviewData: Review? = null,
    @SerializedName("res_data") @Expose val restaurant: RestaurantCompact? = null,
): Serializable
