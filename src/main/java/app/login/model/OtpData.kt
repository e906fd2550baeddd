/*
 * Wraps the single email value used in OTP flows.
 */
package app.login.model

data class OtpData(
    val email: String
)
