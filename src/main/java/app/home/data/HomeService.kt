/*
 * Retrofit API with one GET of food_counters.json, sending a fixed versioned Accept header;
 * Retrofit leaves any null query value out of the URL.
 */
package app.home.data

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import com.library.tonguestun.faworderingsdk.home.models.HomeResponse

interface HomeService {
    @Headers("Accept: application/vnd.employee.tonguestun.com; version=5")
    @GET("food_counters.json")
    fun fetchFoodCounters(@Query("page") page: Int, @Query("lng") lng: Double?, @Query("lat") lat: Double?, @Query("building_id") buildingId: String?): Call<HomeResponse>
}
