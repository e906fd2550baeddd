/*
 * Email and name carried into an OTP-based sign-up.
 */
package app.login.model

data class SignUpWithOtpData(
    val email: String,
    val name: String
)
