/*
 * Declares the Retrofit GET call for a restaurant's know-more data, with the restaurant id placed
 * in the URL path.
 */
package app.restaurant.api

import com.application.zomato.newRestaurant.models.RestaurantKnowMoreApiResponseData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface RestaurantApiService {

    @GET("restaurant/max_safety/know_more/{res_id}")
    fun getKnowMore(@Path("res_id") resId: String): Call<RestaurantKnowMoreApiResponseData>
}
