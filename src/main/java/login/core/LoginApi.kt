/*
 * Retrofit service for the login backend: each method describes one HTTP call and returns a Call
 * that the caller enqueues. Form-encoded methods send their @Field values as a url-encoded body,
 * and each method takes a @QueryMap that is appended to the URL query; the callers shown pass the
 * version map there. The auth.json endpoints add a fixed query flag to tell Facebook from Google
 * sign-in, and the user_login link, verify and create calls share the LoginOTPVerificationResponse
 * result.
 */
package login.core

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import com.zomato.loginkit.model.AllowedLoginsResponse
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import login.core.model.AuthTokenResponse
import app.login.model.OtpStatusResponse
import app.login.model.ResponseEnvelope

interface LoginApi {

    /**
     * The fixed isFacebook=true query is kept and the version map entries are appended after it.
     */
    @POST("auth.json?isFacebook=true")
    @FormUrlEncoded
    fun authWithFacebook(
        @Field("fb_token") token: String,
        @Field("fb_permission") premission: String,
        @QueryMap versionMap: Map<String, String>
    ): Call<LoginDetails.Container>

    @POST("auth.json?isGoogle=true")
    @FormUrlEncoded
    fun authWithGoogle(
        @Field("id_token") token: String,
        @Field("use_android_client") asClient: Boolean,
        @QueryMap versionMap: Map<String, String>
    ): Call<LoginDetails.Container>

    /**
     * Sends the second argument as the "otp" form field, whatever the caller passes there.
     */
    @POST("auth")
    @FormUrlEncoded
    fun authenticate(
        @Field("email") email: String,
        @Field("otp") otp: String,
        @QueryMap versionMap: Map<String, String>
    ): Call<LoginDetails.Container>

    @FormUrlEncoded
    @POST("auth/token")
    fun requestAuthToken(
        @Field("email") email: String,
        @QueryMap versionMap: Map<String, String>
    ): Call<AuthTokenResponse>

    /**
     * No form encoding and no fields, so the POST carries only the query map.
     */
    @POST("guest_login.json")
    fun fetchGuestLogin(
        @QueryMap versionMap: Map<String, String>
    ): Call<ResponseEnvelope>

    @FormUrlEncoded
    @POST("user_login/initiate")
    fun initiateLogin(
        @Field("phone") phone: String,
        @Field("country_id") countryId: Int,
        @Field("package_name") packageName: String,
        @Field("verification_type") verificationType: String,
        @QueryMap versionMap: Map<String, String>
    ): Call<OtpStatusResponse>

    /**
     * All five form values are non-null, so a caller holding credentials for only one provider
     * must still supply values for the other.
     */
    @FormUrlEncoded
    @POST("user_login/link")
    fun linkUser(
        @Field("hash") hash: String,
        @Field("fb_token") fbToken: String,
        @Field("fb_permission") permissions: String,
        @Field("id_token") idToken: String,
        @Field("use_android_client") useAndroidClient: Boolean,
        @QueryMap params: Map<String, String>

    ): Call<LoginOTPVerificationResponse>

    @FormUrlEncoded
    @POST("user_login/verify_otp")
    fun verifyOtp(
        @Field("hash") hash: String,
        @Field("token") token: String,
        @QueryMap params: Map<String, String>
    ): Call<LoginOTPVerificationResponse>

    @FormUrlEncoded
    @POST("user_login/create_user")
    fun createUser(
        @Field("hash") hash: String,
        @Field("name") name: String,
        @Field("email") email: String,
        @QueryMap params: Map<String, String>
    ): Call<LoginOTPVerificationResponse>

    /**
     * A GET, so the version map is its only input.
     */
    @GET("get_login_configs.json")
    fun getLoginConfigs(@QueryMap versionMap: Map<String, String>): Call<AllowedLoginsResponse>

    @FormUrlEncoded
    @POST("user_login/send_login_mail")
    fun sendLoginMail(@Field("hash") hash: String, @QueryMap params: Map<String, String>): Call<AuthTokenResponse>

    /**
     * The only method here whose query map is declared nullable.
     */
    @FormUrlEncoded
    @POST("signup.json")
    fun signUp(
        @Field("email") email: String,
        @Field("name") name: String,
        @QueryMap params: Map<String, String>?
    ): Call<LoginDetails.Container>
}
