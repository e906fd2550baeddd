package login.core

import retrofit2.Call as d
import retrofit2.http.Field as c
import retrofit2.http.FormUrlEncoded as e
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o
import retrofit2.http.QueryMap as u
import com.zomato.loginkit.model.AllowedLoginsResponse
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import login.core.model.AuthTokenResponse
import app.login.model.OtpStatusResponse
import app.login.model.ResponseEnvelope

interface LoginApi {

    /**
     * The query flag in the path selects the Facebook variant of the same auth endpoint.
     */
    @o("auth.json?isFacebook=true")
    @e
    fun authWithFacebook(
        @c("fb_token") token: String,
        @c("fb_permission") premission: String,
        @u versionMap: Map<String, String>
    ): d<LoginDetails.Container>

    @o("auth.json?isGoogle=true")
    @e
    fun authWithGoogle(
        @c("id_token") token: String,
        @c("use_android_client") asClient: Boolean,
        @u versionMap: Map<String, String>
    ): d<LoginDetails.Container>

    @o("auth")
    @e
    fun authenticate(
        @c("email") email: String,
        @c("otp") otp: String,
        @u versionMap: Map<String, String>
    ): d<LoginDetails.Container>

    @e
    @o("auth/token")
    fun requestAuthToken(
        @c("email") email: String,
        @u versionMap: Map<String, String>
    ): d<AuthTokenResponse>

    /**
     * This request has no form body, so it carries only the query map.
     */
    @o("guest_login.json")
    fun fetchGuestLogin(
        @u versionMap: Map<String, String>
    ): d<ResponseEnvelope>

    @e
    @o("user_login/initiate")
    fun initiateLogin(
        @c("phone") phone: String,
        @c("country_id") countryId: Int,
        @c("package_name") packageName: String,
        @c("verification_type") verificationType: String,
        @u versionMap: Map<String, String>
    ): d<OtpStatusResponse>

    /**
     * Both Facebook and Google fields are always sent; the caller fills the unused provider's
     * fields.
     */
    @e
    @o("user_login/link")
    fun linkUser(
        @c("hash") hash: String,
        @c("fb_token") fbToken: String,
        @c("fb_permission") permissions: String,
        @c("id_token") idToken: String,
        @c("use_android_client") useAndroidClient: Boolean,
        @u params: Map<String, String>

    ): d<LoginOTPVerificationResponse>

    @e
    @o("user_login/verify_otp")
    fun verifyOtp(
        @c("hash") hash: String,
        @c("token") token: String,
        @u params: Map<String, String>
    ): d<LoginOTPVerificationResponse>

    @e
    @o("user_login/create_user")
    fun createUser(
        @c("hash") hash: String,
        @c("name") name: String,
        @c("email") email: String,
        @u params: Map<String, String>
    ): d<LoginOTPVerificationResponse>

    @f_2("get_login_configs.json")
    fun getLoginConfigs(@u versionMap: Map<String, String>): d<AllowedLoginsResponse>

    @e
    @o("user_login/send_login_mail")
    fun sendLoginMail(@c("hash") hash: String, @u params: Map<String, String>): d<AuthTokenResponse>

    /**
     * The query map may be null here, unlike the other calls.
     */
    @e
    @o("signup.json")
    fun signUp(
        @c("email") email: String,
        @c("name") name: String,
        @u params: Map<String, String>?
    ): d<LoginDetails.Container>
}
