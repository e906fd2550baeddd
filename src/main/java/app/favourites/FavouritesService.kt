/*
 * Declares the Retrofit GET endpoint for favourites, sent with a versioned Accept header and
 * parsed as GlobalSearchResponse.
 */
package app.favourites

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import com.library.tonguestun.faworderingsdk.globalsearch.api.models.GlobalSearchResponse

interface FavouritesService {

    @GET("food_items/favorites")
    @Headers("Accept: application/vnd.employee.tonguestun.com; version=5")
    fun getFavourites(): Call<GlobalSearchResponse>
}
