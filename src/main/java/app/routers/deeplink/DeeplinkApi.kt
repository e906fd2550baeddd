/*
 * Retrofit endpoints for deeplink resolution and email verification. Each method returns an
 * unexecuted Call, which the caller either runs synchronously or enqueues.
 */
package app.routers.deeplink

import app.login.model.ResponseEnvelope
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import com.application.zomato.routers.data.DeeplinkResponse
import com.application.zomato.routers.data.RedirectRequest
import com.application.zomato.routers.data.RedirectResponse

interface DeeplinkApi {

    /**
     * Looks up a deferred deeplink, sending the campaign name as a query parameter.
     */
    @GET("digital_market/google_deferred_deeplink")
    fun fetchGoogleDeferredDeeplink(
        @Query("campaign_name") campaignName: String
    ): Call<DeeplinkResponse>

    @GET("app_deeplinks")
    fun fetchAppDeeplinks(
        @Query("web_url") webUrl: String
    ): Call<DeeplinkResponse>

    @POST("redirect_deeplink")
    fun redirectDeeplink(
        @Body redirectRequest: RedirectRequest
    ): Call<RedirectResponse>

    /**
     * The token goes as a form field in the POST body, and every entry of queryParam is appended
     * to the URL as a query parameter.
     */
    @FormUrlEncoded
    @POST("user_login/verify_email")
    fun verifyEmail(
        @Field("token") token: String,
        @QueryMap queryParam: Map<String, String>
    ): Call<ResponseEnvelope.ResponseData>
}
