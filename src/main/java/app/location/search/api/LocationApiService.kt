/*
 * Retrofit service for the two location endpoints, text search and geodata lookup for a chosen
 * location. Each method returns a Call that has not run yet, and LocationRepositoryImpl enqueues
 * it. Retrofit leaves a nullable @Query argument out of the URL when it is null. It merges each
 * QueryMap into the query string.
 */
package app.location.search.api

import com.library.zomato.ordering.location.search.api.LocationSearchResultsResponse
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface LocationApiService {

    @GET("tabbed/location_search.json")
    fun searchLocationResults(
        @Query("q") query: String,
        @Query("city_id") cityId: Int?,
        @Query("address_id") addressId: Int?,
        @Query("type") type: String?,
        @Query("lat") latitude: Double?,
        @Query("lon") longitude: Double?,
        @Query("device_lat") deviceLatitude: Double?,
        @Query("device_lon") deviceLongitude: Double?,
        @Query("is_address_flow") isAddressFlow: Boolean?,
        @Query("entity_id") entityId: Int?,
        @Query("entity_type") entityType: String?,
        @QueryMap versionMap: MutableMap<String, String>
    ): Call<LocationSearchResultsResponse>

    /**
     * horizontal_accuracy is a non-null Int, so it is always sent. The repository passes -1 when
     * no device location is available.
     */
    @GET("tabbed/location_geodata")
    fun getLocationGeodata(
        @Query("res_id") resId: Int?,
        @QueryMap locationParams: MutableMap<String, String>,
        @Query("is_address_flow") isAddressFlow: Boolean?,
        @Query("location_type") locationType: String?,
        @Query("source") source: String?,
        @Query("device_lat") deviceLatitude: Double?,
        @Query("device_lon") deviceLongitude: Double?,
        @Query("horizontal_accuracy") horizontalAccuracy: Int,
        @QueryMap versionMap: MutableMap<String, String>
    ): Call<LocationFromLatLngResponse>
}
