/*
 * Non-null texts and bank logo URL for an OTP view.
 */
package app.otp.model

data class ViewTextModel(
    val otpMessageText: String,
    val otpConfirmButtonText: String,
    val otpResendText: String,
    val otpRedirectBankText: String,
    val otpBankLogoImgUrl: String
)
