/*
 * Mutable fields that mirror verifyPhone's form parameters and default to empty strings, plus
 * otpMessageUuid, which defaults to null.
 */
package app.phoneverification.model

data class VerifyPhoneRequest(
    var verificationType: String = "",
    var phone: String = "",
    var countryId: String = "",
    var resId: String = "",
    var packageName: String = "",
    var otpMessageUuid: String? = null
)
