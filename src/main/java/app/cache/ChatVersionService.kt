/*
 * Declares the Retrofit endpoints for the ordering flow: saving and removing addresses, paging
 * order tabs, and fetching recommendations, menus, carts, app config and a dining call-server
 * action. Each method only builds a Retrofit Call, and no request is sent until the caller
 * enqueues or executes it. @Query and @QueryMap values go into the URL, @Field and @FieldMap
 * values go into a form-encoded body, and @Body objects are sent as the request body.
 * fetchO2AppConfig and getVersion hit the same config path with a chat_version query, but differ
 * in whether the extra values travel as query parameters or as headers.
 */
package app.cache

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import app.ordering.config.AppConfigResponse
import app.orderhistory.OrderTabsResponse
import app.net.model.ApiEnvelope
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.GsonGenericAddAddressResponse
import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.library.zomato.ordering.data.ZMenuInfo
import com.library.zomato.ordering.menucart.models.CallServerData
import okhttp3.FormBody
import okhttp3.RequestBody

interface ChatVersionService {
    @FormUrlEncoded
    @POST("order/address/upload_user_address.json")
    fun uploadUserAddress(
        @Query("address_source") addressSource: String,
        @Field("res_id") resIdString: String?,
        @Field("event_id") eventIdString: String?,
        @Field("address") address: String?,
        @Field("alias") alias: String?,
        @Field("address_special_instructions") addressSpecialInstructions: String?,
        @FieldMap extraQueryParams: MutableMap<String, String>?,
        @Field("address_id") addressIdString: String?,
        @Field("temp_add_id") tempAddidString: String?,
        @Field("addr_lat") addrLatString: String?,
        @Field("addr_lon") addrLongString: String?,
        @Field("change_vendor_res") restaurant_changed: Int,
        @Field("needs_entity_data") isEntityDataNeeded: Int,
        @Field("location_id") locationId: String?,
        @Field("poi") poiId: String?,
        @Field("templated_address") templatedAddress: String?,
        @Field("lat") latitude: String?,
        @Field("lon") longitude: String?,
        @Field("accuracy") locationAccuracy: String?,
        @Field("is_map_moved") isMapMoved: Boolean,
        @Field("permission_gps_state") permissionGpsState: Boolean,
        @Field("device_gps_state") deviceGpsState: Boolean,
        @Field("force_address_addition") isForceAddition: Boolean
    ): Call<GsonGenericAddAddressResponse.GsonGenericAddAddressResponseContainer?>?

    @FormUrlEncoded
    @POST("order/address/remove_user_address.json")
    fun removeUserAddress(@QueryMap queryParams: Map<String?, String?>?, @Field("address_id") addressId: Int): Call<ApiEnvelope?>?

    @GET("order/alltabs.json")
    fun fetchAllTabs(
        @Query("type") type: String?,
        @Query("start") start: Int,
        @Query("count") count: Int,
        @Query("filter") filter: String?
    ): Call<OrderTabsResponse?>?

    @GET("order/menu/recommend/{resID}")
    fun fetchRecommendedItems(
        @Path("resID") resId: Int,
        @Query("include_payment_methods") includePaymentMethods: Int,
        @QueryMap queryParams: Map<String, String>?,
        @Query("mode") mode: String?,
        @Query("type") type: String?,
        @Query("active_express_items") activeExpressItems: Int,
        @QueryMap extraQueryParams: Map<String, String>,
        @Query("event_id") eventId: Int,
        @Query("is_takeaway") isTakeaway: Int,
        @Query("is_dine_out") isDineOut: Int
    ): Call<RecommendedItemsResponse>

    @POST("order/menu.json/{resID}")
    fun fetchMenu(
        @Path("resID") resId: Int,
        @Query("include_payment_methods") includePaymentMethods: Int,
        @QueryMap queryParams: Map<String, String>?,
        @Query("mode") mode: String?,
        @Query("type") type: String?,
        @Query("active_express_items") activeExpressItems: Int,
        @Query("delivery_subzone_id") deliverySubzoneId: Int?,
        @QueryMap extraQueryParams: Map<String, String>,
        @Query("postback_params") postbackParams: String?,
        @Query("event_id") eventId: Int,
        @Query("is_takeaway") isTakeaway: Int,
        @Query("is_dine_out") isDineOut: Int,
        @Query("gold_unlocked") goldUnlocked: Int,
        @QueryMap bodyParams: Map<String, String>?,
        @Body body: FormBody
    ): Call<ZMenuInfo>

    /**
     * This shares its path and chat_version query with getVersion, but sends the extra values from
     * apiParams as query parameters instead of headers.
     */
    @GET("geto2appconfig.json")
    fun fetchO2AppConfig(@Query("chat_version") chatVersion: String?, @QueryMap apiParams: MutableMap<String?, String?>?): Call<AppConfigResponse?>?

    @POST("order/new_cart.json")
    fun fetchNewCart(@QueryMap queryParams: Map<String?, String?>?, @Body body: FormBody?, @HeaderMap headers: Map<String?, String?>?): Call<CalculateCart.Container?>?

    @POST("dining/get_call_server_action")
    fun callServerAction(@Body body: RequestBody?): Call<CallServerData>

    /** The app config for the client's chat version, with the client's version headers. */
    @GET("geto2appconfig.json")
    fun getVersion(@Query("chat_version") chatVersion: String?, @HeaderMap headers: Map<String, String>): Call<AppConfigResponse>
}
