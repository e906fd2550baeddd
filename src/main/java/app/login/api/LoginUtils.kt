/*
 * Holds shared helpers for the login flow. They read a readable message from a failed Retrofit
 * response, map a LoginAction to its OauthLoginType, copy LoginDetails into a verification
 * response, and check the login challenge stored in the LoginSession. The challenge checks cast
 * LoginComponents.oauthNetworkUtil to LoginSession, so they throw if it holds another type.
 */
package app.login.api

import login.core.LoginComponents
import login.core.util.StringResources
import app.login2.LoginSession
import com.zomato.loginkit.R
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.oauth.OauthLoginType
import org.json.JSONObject
import retrofit2.Response

object LoginUtils {
  var defaultErrorMessage: String = StringResources.get(R.string.something_went_wrong_generic)
  /**
   * For example, an error body {"message":"Invalid OTP"} yields that text, while a null body,
   * non-JSON text or a body without a message key keeps the generic string. string() consumes the
   * body, so it cannot be read again afterwards.
   */
  fun <T> extractErrorMessage(response: Response<T>): String {
    var errorMessage = StringResources.get(R.string.something_went_wrong_generic)
    try {
      val messageString = response.errorBody()?.string()
      if (messageString != null) {
        val message = JSONObject(messageString)
        errorMessage = message.getString("message")
      }
    } catch (e: Exception) {
      // unreadable error body: the generic message is kept
    }
    return errorMessage
  }

  /**
   * Of the subclasses declared in LoginAction, only LoginActionWrapper reaches else.
   */
  fun mapActionToOauthType(loginActionRequest: LoginAction): OauthLoginType {
    return when (loginActionRequest) {
      is LoginAction.EmailOtpAction -> OauthLoginType.GetEmailOtp
      is LoginAction.LoginDataAction -> OauthLoginType.EmailLoginWithOtp
      is LoginAction.EmailSignupAction -> OauthLoginType.EmailSignup
      is LoginAction.GoogleLoginAction -> OauthLoginType.GoogleLogin
      is LoginAction.FacebookLoginAction -> OauthLoginType.FacebookLogin
      is LoginAction.PhoneOtpAction -> OauthLoginType.GetPhoneOtp
      is LoginAction.VerifyPhoneOtpAction -> OauthLoginType.VerifyPhoneOtp
      is LoginAction.CreateUserAction -> OauthLoginType.CreateUser
      is LoginAction.GoogleVerifyAction -> OauthLoginType.GoogleVerifyAccount
      is LoginAction.FacebookVerifyAction -> OauthLoginType.FacebookVerifyAccount
      is LoginAction.EmailVerifySendOtpAction -> OauthLoginType.EmailVerifyAccountSendOtp
      is LoginAction.EmailVerifyOtpAction -> OauthLoginType.EmailVerifyAccountVerifyOtp
      is LoginAction.TokenMigrationAction -> OauthLoginType.TokenMigration
      is LoginAction.LogoutAction -> OauthLoginType.Logout
      else -> OauthLoginType.RefreshToken
    }
  }

  /**
   * Writes into t and returns the same instance; a null user gives id 0, and the email field takes
   * extraInfo.
   */
  fun <T : LoginOTPVerificationResponse> populateLoginResponse(
    t: T,
    loginDetails: LoginDetails
  ): T {
    t.status = loginDetails.hasTruthyStatus()
    t.accessToken = loginDetails.accessToken
    t.id = loginDetails.user?.id ?: 0
    t.name = loginDetails.name
    t.thumb = loginDetails.thumb
    t.email = loginDetails.extraInfo
    t.oauthToken = loginDetails.token
    return t
  }

  /**
   * True when the session holds no login challenge, so the request must first fetch one; unlike
   * clearEmptyToken it leaves the session as it is.
   */
  fun shouldWrapRequest(): Boolean =
    (LoginComponents.oauthNetworkUtil as LoginSession).getLoginChallenge().isEmpty()

  /**
   * Returns true and clears the whole session when no challenge is stored; the local clientToken
   * holds the login challenge.
   */
  fun clearEmptyToken():Boolean{
    val clientToken = (LoginComponents.oauthNetworkUtil as LoginSession).getLoginChallenge()
    var isSessionEmpty = false
    if (clientToken.isEmpty()){
      (LoginComponents.oauthNetworkUtil as LoginSession).clearSession()
      isSessionEmpty =true
    }
    return isSessionEmpty
  }
}
