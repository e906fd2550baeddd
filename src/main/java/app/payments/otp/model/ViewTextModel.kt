/*
 * Non-null texts and a bank logo URL shown on the OTP entry screen.
 */
package app.payments.otp.model

data class ViewTextModel(
    val otpMessageText:String,
    val otpConfirmButtonText:String,
    val otpResendText:String,
    val otpRedirectBankText:String,
    val otpBankLogoImgUrl:String
)
