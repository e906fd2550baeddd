package app.client.core.tagging.otp.submit

/**
 * Holder of the OTP submit listener role that a screen takes on; the role declares no members.
 */
class OtpSubmitView private constructor() {

    interface OtpSubmitListener
}
