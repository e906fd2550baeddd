/*
 * Payload for sending an OTP; verificationType and otpMessageUuid default to null.
 */
package app.login.model

data class SendOtpRequest(
    val phone: String,
    val countryId: Int,
    val packageName: String,
    val verificationType: String? = null,
    val otpMessageUuid: String? = null
)
