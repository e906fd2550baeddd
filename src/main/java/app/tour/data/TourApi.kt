/*
 * Retrofit interface with one GET call to the hide_tour user endpoint.
 */
package app.tour.data

import retrofit2.Call
import retrofit2.http.GET
import java.io.Serializable

interface TourApi {
    @GET("user_mobile/hide_tour")
    fun hideTour(): Call<Serializable>
}
