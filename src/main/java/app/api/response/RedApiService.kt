/*
 * Declares the Retrofit endpoints under the "red/" path for the home page, FAQs, activation codes,
 * visit unlocking, callbacks and membership cancellation. Most methods return a Call, which sends
 * nothing until the caller executes or enqueues it. The two suspend methods return the parsed body
 * directly and fail by throwing instead. Form-encoded POSTs put @Field and @FieldMap values in the
 * request body. @Query and @QueryMap values go into the URL, so each method's extra map entries
 * become additional query parameters.
 */
package app.api.response

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import app.beldavik.BeldaVikModelContainer
import app.main.core.red.api.ApiResponse2
import app.plan.activation.model.GoldPlanResponse
import app.plan.activation.model.GoldSignupResponse
import app.promo.data.GoldActivationResponse
import com.application.zomato.red.data.UnlockedPageWrapper
import com.application.zomato.red.screens.cancelmembership.data.CancelMembershipRespone
import com.application.zomato.red.screens.cancelmembership.data.RefundMembershipResponse
import com.application.zomato.red.screens.faq.data.GoldFaqResponseContainer
import com.application.zomato.red.screens.refundMembership.model.RefundMembershipPageResponse
import com.zomato.restaurantkit.newRestaurant.data.RedData
import okhttp3.RequestBody
import okhttp3.ResponseBody

internal interface RedApiService {
    /**
     * city_id goes into the query string, while email, phone, isd_code and action go in the form
     * body of the same request.
     */
    @FormUrlEncoded
    @POST("red/homepage.json")
    fun getHomepage(@Field("email") email: String, @Field("phone") phone: String, @Query("city_id") cityId: Int, @Field("isd_code") prefix: Int, @Field("action") action: String, @QueryMap hashMap: Map<String, String>): Call<GoldSignupResponse>

    /**
     * Unlike getHomepage, this GET sends the location only as query parameters and parses the
     * reply as a plan response, not a signup response.
     */
    @GET("red/homepage.json")
    fun getHomepageLocation(@Query("lat") latitude: Double, @Query("lon") longitude: Double, @Query("city_id") city_id: Int, @QueryMap hashMap: Map<String, String>): Call<GoldPlanResponse>

    /**
     * Every entry of params becomes a form field, and every entry of hashMap becomes a query
     * parameter.
     */
    @FormUrlEncoded
    @POST("red/thankyou.json")
    fun getThankYou(@FieldMap params: Map<String, String>, @QueryMap hashMap: Map<String, String>): Call<BeldaVikModelContainer>

    @GET("red/faqs.json")
    fun getFaqs(@Query("city_id") city_id: String, @Query("tag_id") tag_id: String, @QueryMap hashMap: Map<String, String>): Call<GoldFaqResponseContainer>

    @GET("red/check_activation_code")
    fun checkActivationCode(@Query("city_id") cityId: Int, @Query("code") code: String, @QueryMap hashMap: Map<String, String>): Call<GoldActivationResponse>

    @FormUrlEncoded
    @POST("red/request_callback.json")
    fun requestCallback(@Field("res_id") resId: Int, @Field("phone") phone: String, @QueryMap params: Map<String, String>): Call<ApiResponse2.ResponseWrapper>

    @FormUrlEncoded
    @POST("red/unlock_visit.json")
    fun unlockVisit(@Field("res_id") resId: Int, @QueryMap params: Map<String, String>): Call<UnlockedPageWrapper.Container>

    @FormUrlEncoded
    @POST("red/current_visit.json")
    fun getCurrentVisit(@Field("visit_id") visitId: Int, @QueryMap params: Map<String, String>): Call<UnlockedPageWrapper.Container>

    @FormUrlEncoded
    @POST("red/pre_unlock_visit.json")
    fun getPreUnlockVisit(@Field("res_id") resId: Int, @Field("city_id") cityId: Int, @QueryMap params: Map<String, String>): Call<RedData.Container>

    /**
     * Being suspend, this returns the parsed response itself, so a coroutine caller must handle
     * the exception that a failed request raises.
     */
    @FormUrlEncoded
    @POST("red/cancel_membership")
    suspend fun cancelMembership(@FieldMap params: Map<String, String>): CancelMembershipRespone

    /**
     * Not form-encoded: the caller builds the whole RequestBody, including its content type.
     */
    @POST("red/cancel_membership_page")
    suspend fun cancelMembershipPage(@Body body: RequestBody): RefundMembershipPageResponse

    @FormUrlEncoded
    @POST("red/cancellation_status_page")
    fun getCancellationStatusPage(@Field("refund_id") id: String): Call<RefundMembershipResponse>

    @FormUrlEncoded
    @POST("red/submit_membership_cancellation_feedback")
    fun submitCancellationFeedback(@Field("refund_id") id: String, @Field("reason_id") reason: String): Call<ResponseBody>
}
