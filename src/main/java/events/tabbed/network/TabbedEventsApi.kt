/*
 * Declares the Retrofit GET request for tabbed events; each argument becomes a query parameter,
 * Retrofit leaves null optional values out of the URL, and params adds any extra pairs.
 */
package events.tabbed.network

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TabbedEventsApi {
    @GET("tabbed/event")
    fun fetchEvents(
        @Query("city_id") cityId: Int,
        @Query("start_date") fromDate: Long?,
        @Query("end_date") toData: Long?,
        @Query("ctl_id") ctlId: String?,
        @Query("entity_id") entityId: String?,
        @Query("entity_type") entityType: String?,
        @Query("callback_data") paginationData: String?,
        @Query("presentlat") lat: Double,
        @Query("presentlon") lng: Double,
        @QueryMap params: Map<String, String>?
    ): Call<TabbedEventsResponse>
}
