/*
 * A Retrofit GET for one page of location videos, where start and count select the page and the
 * entity, city and coordinates place it. Retrofit leaves out a query parameter whose value is
 * null, so the nullable ids may be omitted.
 */
package app.evdavan.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import com.application.zomato.newRestaurant.evdaVan.model.data.LocationVideosResponse

interface LocationVideosApi {
    @GET("get_location_videos")
    fun fetchLocationVideos(
        @Query("entity_id") entityId: Int?,
        @Query("entity_type") entityType: String?,
        @Query("city_id") cityId: Int?,
        @Query("lat") lat: Double,
        @Query("lon") lon: Double,
        @Query("start") start: Int,
        @Query("count") count: Int,
        @QueryMap queryMap: MutableMap<String, String>
    ): Call<LocationVideosResponse>
}
