/*
 * Lists, as a sealed hierarchy, every request the login flow can be asked to carry out. Each
 * subclass carries the input for one flow and, for some, the callback that receives its outcome.
 * LoginUtils.mapActionToOauthType turns each subclass into an OauthLoginType, and
 * LoginActionWrapper is the one that falls to its else branch.
 */
package app.login.api

import app.login.FacebookCredentials
import app.login.GoogleCredentials
import app.login.LoginRepository
import app.login.model.CreateUserRequest
import app.login.model.OtpData
import app.login.model.SendOtpRequest
import app.login.model.SignUpWithOtpData
import com.zomato.loginkit.model.LoginData

/**
 * Controller Action Sealed class, all possible actions are listed here.
 */
sealed class LoginAction {
  // Login with Email OTP
  class EmailOtpAction(val otpData: OtpData, val callback: LoginRepository.LoginCallback, val resend: Boolean? = false) :
    LoginAction()

  // Email Login with OTP
  class LoginDataAction(val loginData: LoginData, val rememberMe: Boolean) : LoginAction()

  class EmailSignupAction(val signUpData: SignUpWithOtpData) : LoginAction()
  class GoogleLoginAction(val googleAuthData: GoogleCredentials) : LoginAction()
  class FacebookLoginAction(val facebookAuthData: FacebookCredentials) : LoginAction()
  class PhoneOtpAction(val sendOTPRequest: SendOtpRequest, val callback: LoginRepository.LoginResultListener) :
    LoginAction()

  /**
   * Carries no data; it only selects the VerifyPhoneOtp type.
   */
  class VerifyPhoneOtpAction(
  ) : LoginAction()

  class CreateUserAction(val createUserRequest: CreateUserRequest, val callback: LoginRepository.AuthCallback) :
    LoginAction()

  class GoogleVerifyAction(val hash: String, val googleAuthData: GoogleCredentials) : LoginAction()
  class FacebookVerifyAction(val hash: String, val facebookAuthData: FacebookCredentials) :
    LoginAction()

  /**
   * Of the actions that carry a callback, this is the only one whose callback may be null.
   */
  class EmailVerifySendOtpAction(val hash: String, val callback: LoginRepository.LoginCallback?) :
    LoginAction()

  class EmailVerifyOtpAction(val hash: String, val token: String, val autoVerify: Boolean, val callback: LoginRepository.AuthCallback) :
    LoginAction()
  /**
   * Holds another action unchanged; mapActionToOauthType does not look inside it and maps the
   * wrapper itself to RefreshToken.
   */
  class LoginActionWrapper(val loginActionRequest: LoginAction) : LoginAction()
  class TokenMigrationAction(val migrationCallback:MigrationCallback) : LoginAction()
  class LogoutAction(val logoutUserCallback:BaseLoginCallback) : LoginAction()
}
