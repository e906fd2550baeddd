/*
 * Declares the suspending Retrofit endpoints for login: email, phone, Google and Facebook sign-in,
 * OTP checks, consent, token refresh and exchange, an OAuth call and sign-out. Several methods
 * post to the same login/phone or login/email path and differ only in which form fields they send.
 * Every login/email and login/phone call, and the Google and Facebook calls, also sends lc and
 * type. Each method returns a Retrofit Response, so a non-2xx status comes back as an unsuccessful
 * response instead of an exception, while network failures still throw from the suspend call.
 */
package app.login.api

import app.login.model.ApiResponse2
import app.login.model.BaseResponse2
import app.login.model.OauthLoginResponse
import app.login.model.OtpStatusResponse
import app.login.model.RedirectResponse2
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface LoginApi2 {

    @FormUrlEncoded
    @POST("login/email")
    suspend fun loginWithEmail(
        @Field("email") email: String,
        @Field("lc") lc: String,
        @Field("type") type: String): Response<ApiResponse2>

    /**
     * Sends the number and country with no otp or hash field, along with verification_type and
     * package_name, and parses the reply as an OtpStatusResponse.
     */
    @FormUrlEncoded
    @POST("login/phone")
    suspend fun requestPhoneLogin(
        @Field("number") number: String,
        @Field("country_id") countryId: Int,
        @Field("lc") lc: String,
        @Field("type") type: String,
        @Field("verification_type") verificationType: String,
        @Field("package_name") packageName: String): Response<OtpStatusResponse>

    @FormUrlEncoded
    @POST("login/phone")
    suspend fun <T> loginWithPhoneOtp(
        @Field("number") number: String,
        @Field("otp") otp: String,
        @Field("country_id") countryId: String,
        @Field("lc") lc: String,
        @Field("type") type: String): Response<T>

    /**
     * use_android_client goes out as the text true or false, because Retrofit writes a non-String
     * form field using its string form.
     */
    @FormUrlEncoded
    @POST("login/google")
    suspend fun loginWithGoogle(
        @Field("id_token") idToken: String,
        @Field("lc") lc: String,
        @Field("use_android_client") useAndroidClient: Boolean,
        @Field("type") type: String): Response<RedirectResponse2>

    @FormUrlEncoded
    @POST("login/facebook")
    suspend fun loginWithFacebook(
        @Field("token") token: String,
        @Field("lc") lc: String,
        @Field("type") type: String): Response<RedirectResponse2>

    /**
     * The hash-based login/phone calls share this path: this one sends hash alone,
     * loginPhoneWithDetails adds name and email, verifyPhoneOtp adds otp, and
     * loginWithPhoneIdToken adds id_token and fb_token.
     */
    @FormUrlEncoded
    @POST("login/phone")
    suspend fun loginWithPhoneHash(
        @Field("hash") hash: String,
        @Field("lc") lc: String,
        @Field("type") type: String): Response<ApiResponse2>

    @FormUrlEncoded
    @POST("login/phone")
    suspend fun loginPhoneWithDetails(
        @Field("hash") hash: String,
        @Field("name") name: String,
        @Field("email") email: String,
        @Field("lc") lc: String,
        @Field("type") type: String): Response<LoginOTPVerificationResponse>

    /**
     * Posts to login/email like loginWithEmail but adds name; verifyEmailOtp adds otp instead.
     */
    @FormUrlEncoded
    @POST("login/email")
    suspend fun loginEmailWithDetails(
        @Field("email") email: String,
        @Field("name") name: String,
        @Field("lc") lc: String,
        @Field("type") type: String): Response<LoginDetails>

    @FormUrlEncoded
    @POST("login/email")
    suspend fun verifyEmailOtp(
        @Field("email") email: String,
        @Field("otp") otp: String,
        @Field("lc") lc: String,
        @Field("type") type: String): Response<RedirectResponse2>

    @FormUrlEncoded
    @POST("login/phone")
    suspend fun verifyPhoneOtp(
        @Field("hash") hash: String,
        @Field("otp") otp: String,
        @Field("lc") lc: String,
        @Field("type") type: String): Response<LoginOTPVerificationResponse>

    @FormUrlEncoded
    @POST("login/phone")
    suspend fun loginWithPhoneIdToken(
        @Field("hash") hash: String,
        @Field("id_token") idToken: String,
        @Field("fb_token") fbToken: String,
        @Field("lc") lc: String,
        @Field("use_android_client") useAndroidClient: Boolean,
        @Field("type") type: String): Response<RedirectResponse2>

    @GET
    suspend fun fetchUrl(@Url url: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("consent")
    suspend fun submitConsent(@Field("cc") cc: String): Response<RedirectResponse2>

    @FormUrlEncoded
    @POST("token/refresh")
    suspend fun refreshToken(
            @Field("scope") scope: String,
            @Field("rurl") rurl: String): Response<OauthLoginResponse>

    @GET("login/migrate")
    suspend fun migrateLogin(
            @Query("lc") lc: String): Response<RedirectResponse2>

    /**
     * Each map entry becomes one form field, and Retrofit throws if a key or value is null.
     */
    @FormUrlEncoded
    @POST("token")
    suspend fun requestToken(
            @FieldMap params: Map<String, String>): Response<LoginDetails>

    /**
     * Each map entry is appended as a query parameter, and the body comes back unparsed.
     */
    @GET("oauth2/auth")
    suspend fun fetchOauthToken(@QueryMap params: Map<String, String>): Response<ResponseBody>

    @POST("signout")
    suspend fun signOut(): Response<BaseResponse2>
}
