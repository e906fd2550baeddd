/*
 * Gson model mapping the JSON key "sections" to a list of restaurant section models, null when
 * absent.
 */
package app.reviews.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.restaurant.data.RestaurantSectionModel

data class RestaurantReviews(
    @Expose
    @SerializedName("sections")
    var sections: List<RestaurantSectionModel>? = null
)
