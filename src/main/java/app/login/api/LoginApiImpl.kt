/*
 * Implements LoginApi by forwarding each call to the Retrofit service LoginApi2, renaming
 * arguments and adding the fields each endpoint expects. Most calls read the current login
 * challenge from LoginComponents.oauthNetworkUtil, cast to LoginSession, at call time and send it
 * as lc together with a fixed type string for the step. Because the challenge is read on every
 * call, one stored between calls is picked up without rebuilding this object. The cast throws
 * ClassCastException if oauthNetworkUtil holds another type, so it must be a LoginSession before
 * any such call.
 */
package app.login.api

import login.core.LoginComponents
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
import app.login2.LoginSession
import com.zomato.loginkit.model.LoginData
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.HashMap

internal class LoginApiImpl<T : LoginOTPVerificationResponse>(private val service: LoginApi2) :
  LoginApi<T> {

  override suspend fun verifyOtp(phone: String, otp: String, countryId: String): Response<T> {
    // The OTP is sent as the otp field; the type string picks the server step.
    return service.loginWithPhoneOtp(number = phone, otp = otp, countryId = countryId, lc = (LoginComponents.oauthNetworkUtil as LoginSession).getLoginChallenge(), type = "verify")
  }

  override suspend fun getConfig(): Response<BaseResponse2> {
    return service.signOut()
  }

  /**
   * hasPermissions is sent as useAndroidClient; Facebook login below uses the same social type but
   * sends only a token.
   */
  override suspend fun loginWithGoogle(googleAuthData: GoogleCredentials): Response<RedirectResponse2> {
    return service.loginWithGoogle(
      idToken = googleAuthData.idToken,
      lc = (LoginComponents.oauthNetworkUtil as LoginSession).getLoginChallenge(),
      useAndroidClient = googleAuthData.hasPermissions,
      type = "social"
    )
  }

  /**
   * The password field of LoginData carries the email OTP, so callers put the code there; the type
   * is the same verify used on the phone path.
   */
  override suspend fun verifyLogin(loginData: LoginData): Response<RedirectResponse2> {
    return service.verifyEmailOtp(
      email = loginData.email,
      otp = loginData.password,
      lc = (LoginComponents.oauthNetworkUtil as LoginSession).getLoginChallenge(),
      type = "verify"
    )
  }

  /**
   * fetchProfile and fetchTokenInfo issue the same fetchUrl request with a full URL and return the
   * raw body for the caller to parse.
   */
  override suspend fun fetchProfile(profileUrl: String): Response<ResponseBody> {
    return service.fetchUrl(profileUrl)
  }

  override suspend fun fetchTokenInfo(tokenInfoUrl: String): Response<ResponseBody> {
    return service.fetchUrl(tokenInfoUrl)
  }

  /**
   * Sign-up sends the email and name with type signup and returns LoginDetails directly rather
   * than a redirect.
   */
  override suspend fun signUp(signUpData: SignUpWithOtpData): Response<LoginDetails> {
    return service.loginEmailWithDetails(
      email = signUpData.email,
      name = signUpData.name,
      lc = (LoginComponents.oauthNetworkUtil as LoginSession).getLoginChallenge(),
      type = "signup"
    )
  }

  override suspend fun createUser(createUserRequest: CreateUserRequest): Response<LoginOTPVerificationResponse> {
    return service.loginPhoneWithDetails(
      hash = createUserRequest.hash,
      name = createUserRequest.name,
      email = createUserRequest.email,
      lc = (LoginComponents.oauthNetworkUtil as LoginSession).getLoginChallenge(),
      type = "create_user"
    )
  }

  override suspend fun refreshToken(): Response<RedirectResponse2> {
    return service.migrateLogin(lc = (LoginComponents.oauthNetworkUtil as LoginSession).getLoginChallenge())
  }

  /**
   * A null verificationType is sent as an empty string; packageName is passed as given.
   */
  override suspend fun initiateLogin(sendOtpRequest: SendOtpRequest): Response<OtpStatusResponse> {
    return service.requestPhoneLogin(
      number = sendOtpRequest.phone,
      countryId = sendOtpRequest.countryId,
      lc = (LoginComponents.oauthNetworkUtil as LoginSession).getLoginChallenge(),
      type = "initiate",
      verificationType = sendOtpRequest.verificationType ?: "",
      packageName = sendOtpRequest.packageName

    )
  }

  /**
   * Sends no login challenge: it asks for the offline and openid scopes and passes the session's
   * clientToken as rurl.
   */
  override suspend fun getOauthConfig(): Response<OauthLoginResponse> {

    return service.refreshToken(
      scope = "offline openid",
      rurl = (LoginComponents.oauthNetworkUtil as LoginSession).clientToken
    )
  }

  override suspend fun loginWithFacebook(facebookAuthData: FacebookCredentials): Response<RedirectResponse2> {
    return service.loginWithFacebook(
      token = facebookAuthData.fbToken,
      lc = (LoginComponents.oauthNetworkUtil as LoginSession).getLoginChallenge(),
      type = "social"
    )
  }

  /**
   * Arguments are positional here: hash, then the login challenge, then the type.
   */
  override suspend fun sendLoginLink(hash: String): Response<ApiResponse2> {
    return service.loginWithPhoneHash(hash,(LoginComponents.oauthNetworkUtil as LoginSession).getLoginChallenge(),"send_login_link")
  }

  override suspend fun initiateOtp(otpData: OtpData): Response<ApiResponse2> {
    return service.loginWithEmail(
      email = otpData.email,
      lc = (LoginComponents.oauthNetworkUtil as LoginSession).getLoginChallenge(),
      type = "initiate"
    )
  }

  /**
   * The token parameter is sent as the otp field.
   */
  override suspend fun verifyOtpLink(hash: String, token: String): Response<LoginOTPVerificationResponse> {
    return service.verifyPhoneOtp(hash = hash, otp = token, lc = (LoginComponents.oauthNetworkUtil as LoginSession).getLoginChallenge(), type = "verify_otp_link")
  }

  override suspend fun fetchUserDetails(profileUrl: String): Response<RedirectResponse2> {
    return service.submitConsent(profileUrl)
  }

  override suspend fun postTokenRequest(data: HashMap<String, String?>): Response<ResponseBody> {
    // The cast changes only the declared type; no entries are copied or dropped.
    @Suppress("UNCHECKED_CAST")
    return service.fetchOauthToken(data as Map<String, String>)
  }

  /**
   * A missing credential is sent as an empty token, and useAndroidClient falls back to false; for
   * example, a Google-only link sends fbToken empty and takes idToken and hasPermissions from
   * googleAuthData.
   */
  override suspend fun linkSocialAccount(hash: String, facebookAuthData: FacebookCredentials?, googleAuthData: GoogleCredentials?): Response<RedirectResponse2> {
    return service.loginWithPhoneIdToken(
      hash = hash,
      idToken = googleAuthData?.idToken?:"",
      fbToken = facebookAuthData?.fbToken?:"",
      lc = (LoginComponents.oauthNetworkUtil as LoginSession).getLoginChallenge(),
      useAndroidClient = googleAuthData?.hasPermissions?:false,
      type = "link"
    )
  }

  /**
   * The session builds the token request parameters from the auth code, so no separate lc field is
   * sent.
   */
  override suspend fun exchangeAuthCode(authCode: String): Response<LoginDetails> {
    return service.requestToken(params = (LoginComponents.oauthNetworkUtil as LoginSession).getAuthCodePayload(authCode))
  }

}
