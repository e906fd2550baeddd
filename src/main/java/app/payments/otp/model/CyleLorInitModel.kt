/*
 * Carries nullable order, tracking, URL, amount and OTP text values; it has no Gson annotations,
 * so it is filled in code.
 */
package app.payments.otp.model

data class CyleLorInitModel(
    val orderId: String?,
    val trackId: String?,
    val checkoutURL:String?,
    val responseURL:String?,
    val amount:String?,
    val source:String?,
    val otpMessage: String?,
    val otpLogoUrl: String?,
    val otpBankMessage: String?
)
