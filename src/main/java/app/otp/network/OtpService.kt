/*
 * Sends a user's OTP and request id, reporting through a callback.
 */
package app.otp.network

import app.network.Callback

public interface OtpService {
    fun sendOtp(
        userId: String?,
        otp: String?,
        requestId: String?,
        callback: Callback<Any>,
    )
}
