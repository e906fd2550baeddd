/*
 * Declares the suspend network calls the login flow uses, one for each step: phone and email OTP,
 * Google and Facebook sign-in, account linking, user creation and OAuth token exchange. Each
 * returns a Retrofit Response, so callers check success and read error bodies themselves, for
 * example through LoginUtils.extractErrorMessage. The type parameter T fixes only the verifyOtp
 * result, so an implementation can return a subclass of LoginOTPVerificationResponse there while
 * createUser and verifyOtpLink keep the base type. LoginApiImpl implements it over LoginApi2.
 */
package app.login.api

import app.login.FacebookCredentials
import app.login.GoogleCredentials
import app.login.model.ApiResponse2
import app.login.model.BaseResponse2
import app.login.model.CreateUserRequest
import app.login.model.OauthLoginResponse
import app.login.model.OtpData
import app.login.model.OtpStatusResponse
import app.login.model.RedirectResponse2
import app.login.model.SendOtpRequest
import app.login.model.SignUpWithOtpData
import com.zomato.loginkit.model.LoginData
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.HashMap

interface LoginApi<T : LoginOTPVerificationResponse> {
  suspend fun verifyOtp(
    phone: String,
    otp: String,
    countryId: String
  ): Response<T>

  suspend fun getConfig(): Response<BaseResponse2>
  suspend fun loginWithGoogle(googleAuthData: GoogleCredentials): Response<RedirectResponse2>
  suspend fun fetchProfile(profileUrl: String): Response<ResponseBody>
  suspend fun verifyLogin(loginData: LoginData): Response<RedirectResponse2>
  suspend fun fetchTokenInfo(tokenInfoUrl: String): Response<ResponseBody>
  suspend fun signUp(signUpData: SignUpWithOtpData): Response<LoginDetails>
  suspend fun createUser(createUserRequest: CreateUserRequest): Response<LoginOTPVerificationResponse>
  suspend fun refreshToken(): Response<RedirectResponse2>
  suspend fun initiateLogin(sendOtpRequest: SendOtpRequest): Response<OtpStatusResponse>
  suspend fun getOauthConfig(): Response<OauthLoginResponse>
  suspend fun loginWithFacebook(facebookAuthData: FacebookCredentials): Response<RedirectResponse2>
  suspend fun sendLoginLink(hash: String): Response<ApiResponse2>
  suspend fun initiateOtp(otpData: OtpData): Response<ApiResponse2>
  suspend fun verifyOtpLink(hash: String, token: String):Response<LoginOTPVerificationResponse>
  suspend fun fetchUserDetails(profileUrl: String): Response<RedirectResponse2>
  suspend fun postTokenRequest(data :HashMap<String,String?>):Response<ResponseBody>
  /**
   * Either credential may be null; LoginApiImpl sends an empty token for a missing one.
   */
  suspend fun linkSocialAccount(
    hash: String,
    facebookAuthData: FacebookCredentials?,
    googleAuthData: GoogleCredentials?
  ):Response<RedirectResponse2>
  suspend fun exchangeAuthCode(authCode:String):Response<LoginDetails>
}
