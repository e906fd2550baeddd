/*
 * Retrofit service for resolving a map point, listing, loading, saving and removing user
 * locations, and sending an address prompt action. Each method returns an unstarted Call that the
 * caller must enqueue or execute; LocationRepositoryImpl enqueues fetchLocation, getUserAddress
 * and saveUserLocation. Every method except saveUserLocation takes a versionMap, and its entries
 * become extra query parameters.
 */
package app.address.network

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.Field
import app.address.model.ApiResponse
import app.address.model.LocationsResponse
import app.address.model.PredictedAddressResponse
import app.network.response.GenericResponse
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.SaveLocationResponse

interface LocationApi {

    /**
     * Form-encoded POST: versionMap goes into the URL as query parameters, while location_id goes
     * into the request body.
     */
    @FormUrlEncoded
    @POST("tabbed/user_locations/remove_user_location")
    fun removeUserLocation(
        @QueryMap versionMap: Map<String, String>,
        @Field("location_id") locationId: Int
    ): Call<GenericResponse>

    /**
     * type and address_id are sent as form fields, and the version entries are sent as query
     * parameters.
     */
    @FormUrlEncoded
    @POST("tabbed/prompt_action")
    fun promptAction(
        @QueryMap versionMap: Map<String, String>,
        @Field("type") type: String,
        @Field("address_id") addressId: String
    ): Call<GenericResponse>

    /**
     * Device coordinates and accuracy are nullable; Retrofit leaves a null query value out of the
     * URL, so the server sees no such parameter.
     */
    @GET("tabbed/user_locations/fetch_user_locations")
    fun fetchUserLocations(
        @Query("device_lat") deviceLatitude: Double?,
        @Query("device_lon") deviceLongitude: Double?,
        @Query("horizontal_accuracy") horizontalAccuracy: Int?,
        @QueryMap versionMap: Map<String, String>
    ): Call<LocationsResponse>

    /**
     * The payload arrives wrapped in ApiResponse and must be unwrapped by the caller.
     */
    @GET("order/address/get_user_address.json")
    fun getUserAddress(
        @QueryMap versionMap: Map<String, String>, @Query("address_id") addressId: Int
    ): Call<ApiResponse<PredictedAddressResponse>>

    /**
     * lat and lon are the point being resolved, and device_lat and device_lon describe where the
     * device is. should_check_for_address is an Int flag, while the other flags are booleans;
     * nullable values are dropped from the query when null.
     */
    @GET("tabbed/location")
    fun fetchLocation(
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @Query("device_lat") deviceLatitude: Double?,
        @Query("device_lon") deviceLongitude: Double?,
        @Query("res_id") resId: Int,
        @Query("is_manual_auto_detect") isManualAutoDetect: Boolean,
        @Query("force_auto_detect") forceAutoDetect: Boolean,
        @Query("horizontal_accuracy") horizontalAccuracy: Int,
        @Query("timestamp") timestamp: String?,
        @Query("should_check_for_address") shouldCheckForAddress: Int,
        @Query("address_id") addressId: Int,
        @Query("force_entity_name") forceEntityName: String?,
        @QueryMap versionMap: Map<String, String>,
        @Query("is_address_flow") isAddressFlow: Boolean,
        @Query("location_type") locationType: String?,
        @Query("source") source: String?,
        @Query("is_map_moved") isMapMoved: Boolean?,
        @Query("postback_params") postbackParams: String?
    ): Call<LocationFromLatLngResponse>

    @FormUrlEncoded
    @POST("tabbed/user_locations/save_user_location")
    fun saveUserLocation(
        @Field("lat") latitude: String?,
        @Field("lon") longitude: String?,
        @Field("entity_id") entityId: String?,
        @Field("entity_type") entityType: String?,
        @Field("entity_name") entityName: String?,
        @Field("alias") alias: String?,
        @Field("location_id") locationId: String?,
        @Field("address_id") addressId: String?,
        @FieldMap locationParams: Map<String, String>
    ): Call<SaveLocationResponse>
}
