/*
 * Declares the single entry point that receives each LoginAction to carry out.
 */
package app.login.api

import com.zomato.loginkit.model.LoginOTPVerificationResponse

interface ActionHandler<T : LoginOTPVerificationResponse> {
  fun handle(action: LoginAction)
}
