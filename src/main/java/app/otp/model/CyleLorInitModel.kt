/*
 * Immutable holder of order and track ids, URLs, amount, OTP texts and the resend and redirection
 * flags; only the two flags are non-null.
 */
package app.otp.model

data class CyleLorInitModel(
    val orderId: String?,
    val trackId: String?,
    val checkoutURL: String?,
    val responseURL: String?,
    val amount: String?,
    val source: String?,
    val otpMessage: String?,
    val otpLogoUrl: String?,
    val otpBankMessage: String?,
    val showResend: Boolean,
    val showRedirection: Boolean
)
