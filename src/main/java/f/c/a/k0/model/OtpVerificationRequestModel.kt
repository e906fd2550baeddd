/*
 * Holds a phone number, country data, OTP length and resend timer together with the repository to
 * use; the three var fields can be set after construction.
 */
package f.c.a.k0.model

import java.util.HashMap

data class OtpVerificationRequestModel(
    val phoneNumber: String,
    val requestId: String?,
    val countryId: Int?,
    val countryCode: String?,
    val repository: OtpRepository,
    val otpLength: Int,
    val otpResendTimer: Int,
    val type: Int,
    var otpSmsMessageUuid: String? = null,
    var otpReferenceNumber: String? = null,
    var payloadMap: HashMap<String, Any>? = null
)
