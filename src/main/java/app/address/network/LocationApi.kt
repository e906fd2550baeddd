package app.address.network

import retrofit2.Call
import retrofit2.http.FieldMap
import retrofit2.http.Field
import app.address.model.ApiResponse
import app.address.model.LocationsResponse
import app.address.model.PredictedAddressResponse
import app.network.response.GenericResponse
import retrofit2.http.FormUrlEncoded as e
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o
import retrofit2.http.Query as t
import retrofit2.http.QueryMap as u
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.models.SaveLocationResponse

interface LocationApi {

    /**
     * Form-encoded POST; the version map goes in as extra query parameters.
     */
    @e
    @o("tabbed/user_locations/remove_user_location")
    fun removeUserLocation(
        @u versionMap: Map<String, String>,
        @Field("location_id") locationId: Int
    ): Call<GenericResponse>

    @e
    @o("tabbed/prompt_action")
    fun promptAction(
        @u versionMap: Map<String, String>,
        @Field("type") type: String,
        @Field("address_id") addressId: String
    ): Call<GenericResponse>

    /**
     * Device coordinates and accuracy are nullable so they can be left out when no device fix
     * exists.
     */
    @f_2("tabbed/user_locations/fetch_user_locations")
    fun fetchUserLocations(
        @t("device_lat") deviceLatitude: Double?,
        @t("device_lon") deviceLongitude: Double?,
        @t("horizontal_accuracy") horizontalAccuracy: Int?,
        @u versionMap: Map<String, String>
    ): Call<LocationsResponse>

    /**
     * The payload arrives wrapped in ApiResponse and must be unwrapped by the caller.
     */
    @f_2("order/address/get_user_address.json")
    fun getUserAddress(
        @u versionMap: Map<String, String>, @t("address_id") addressId: Int
    ): Call<ApiResponse<PredictedAddressResponse>>

    /**
     * should_check_for_address is sent as 1 or 0 rather than a boolean; the device coordinates may
     * be null and are then left out while lat and lon are always sent.
     */
    @f_2("tabbed/location")
    fun fetchLocation(
        @t("lat") latitude: Double,
        @t("lon") longitude: Double,
        @t("device_lat") deviceLatitude: Double?,
        @t("device_lon") deviceLongitude: Double?,
        @t("res_id") resId: Int,
        @t("is_manual_auto_detect") isManualAutoDetect: Boolean,
        @t("force_auto_detect") forceAutoDetect: Boolean,
        @t("horizontal_accuracy") horizontalAccuracy: Int,
        @t("timestamp") timestamp: String?,
        @t("should_check_for_address") shouldCheckForAddress: Int,
        @t("address_id") addressId: Int,
        @t("force_entity_name") forceEntityName: String?,
        @u versionMap: Map<String, String>,
        @t("is_address_flow") isAddressFlow: Boolean,
        @t("location_type") locationType: String?,
        @t("source") source: String?,
        @t("is_map_moved") isMapMoved: Boolean?,
        @t("postback_params") postbackParams: String?
    ): Call<LocationFromLatLngResponse>

    /**
     * Coordinates and ids go as strings; locationParams adds the remaining form fields from the
     * map.
     */
    @e
    @o("tabbed/user_locations/save_user_location")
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
