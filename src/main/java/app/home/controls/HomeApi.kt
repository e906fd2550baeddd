/*
 * Retrofit interface for the home endpoints. Two GET variants of tabbed/home return the home
 * response, one located by coordinates and one by entity name. A form-encoded POST to the side
 * menu also parses as the home response. Nullable @Query arguments that are null are left out of
 * the URL, and each @QueryMap adds its entries as further query parameters.
 */
package app.home.controls

import app.home.data2.HomeResponse2 as HomeResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface HomeApi {
    /**
     * Ints and Booleans go out as their string forms, such as did_show_tour=1 or
     * is_gps_permission_denied=true. The device coordinates, accuracy, timestamp, gold-mode flag
     * and permission flag are dropped when null.
     */
    @GET("tabbed/home")
    fun getHome(@Query("lat") latitude: Double,
                @Query("lon") longitude: Double,
                @Query("device_lat") device_latitude: Double?,
                @Query("device_lon") device_longitude: Double?,
                @Query("user_defined_latitude") user_defined_latitude: Double,
                @Query("user_defined_longitude") user_defined_longitude: Double,
                @Query("did_show_tour") didShowTour: Int,
                @Query("is_manual_auto_detect") isLocationManual: Int,
                @Query("horizontal_accuracy") accuracy: Int?,
                @Query("timestamp") timestamp: String?,
                @Query("is_gold_mode_on") isGoldModeOn: Int?,
                @Query("is_gps_permission_denied") isGpsPermissionDenied: Boolean?,
                @QueryMap params: MutableMap<String, String>,
                @QueryMap extraParams: MutableMap<String, String?>): Call<HomeResponse>

    /**
     * Same path as getHome, but the location comes from entity_name and location_type instead of
     * lat/lon. Both params3 and extraParams are merged into the query.
     */
    @GET("tabbed/home")
    fun getHomeForEntity(@Query("entity_name") entity_name: String,
                         @Query("device_lat") deviceLatitude: Double?,
                         @Query("device_lon") deviceLongitude:Double?,
                         @QueryMap params: MutableMap<String, String>,
                         @Query("did_show_tour") didShowExeTour: Int,
                         @Query("should_not_detect_nearby_address") didNotShowNearbyHome: Int,
                         @Query("location_type") entityType: String?,
                         @Query("horizontal_accuracy") accuracy: Int?,
                         @Query("is_gold_mode_on") isGoldModeOn: Int?,
                         @Query("is_gps_permission_denied") isGpsPermissionDenied: Boolean?,
                         @QueryMap params3: MutableMap<String, String>?,
                         @QueryMap extraParams: MutableMap<String, String?>): Call<HomeResponse>

    @POST("tabbed/side_menu.json")
    @FormUrlEncoded
    fun postSideMenu(@Query("city_id") city_id: Int?,
                     @Field("postback_params") postBackParams: String?): Call<HomeResponse>
}
