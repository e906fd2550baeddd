/*
 * Retrofit GET for a restaurant's menus, with the id in the path and extra query parameters from a
 * map.
 */
package restaurant.obp.menu

import com.library.zomato.ordering.data.NewRestaurant
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface MenuApiService {
    @GET("restaurant_v2/{resID}/menus")
    fun fetchMenus(@Path("resID") resId: Int, @QueryMap params: Map<String, String>): Call<NewRestaurant>
}
