/*
 * Retrofit endpoint that fetches places near a latitude and longitude; Retrofit leaves out either
 * query parameter whose value is null.
 */
package app.location.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import com.library.tonguestun.faworderingsdk.location.models.AllPlacesResponse

interface PlacesService {

    @GET("places.json")
    @Headers("Accept: application/vnd.employee.tonguestun.com; version=5")
    fun getPlaces(
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?
    ): Call<AllPlacesResponse>
}
