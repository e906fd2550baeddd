package app.client.core.tagging.otp.submit

/**
 * The OTP submission step. Its listener role is what a screen that hosts the step takes on; no
 * caller asks it for anything of its own.
 */
interface OtpSubmitView {
    interface OtpSubmitListener
}
