/*
 * A Gson model for the review endpoint's reply, holding the editorial review and the restaurant,
 * each null when its key is absent.
 */
package app.evdavan.network

import com.application.zomato.newRestaurant.evdaVan.model.data.EvdaVan
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class EvdaVanResponse {
    @SerializedName("editorial_review")
    @Expose
    val evdaVan: EvdaVan? = null

    @SerializedName("restaurant")
    @Expose
    val restaurant: RestaurantCompact? = null
}
