/*
 * Gson model of a resend-OTP reply, with a message, track id, checkout and response URLs and a
 * retry count, each null when its key is absent.
 */
package app.otp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResendOTPResponse(
    @Expose @SerializedName("message")
    val message: String?,

    @Expose @SerializedName("track_id")
    val trackId: String?,

    @Expose @SerializedName("checkout_url")
    val checkoutUrl: String?,

    @Expose @SerializedName("response_url")
    val responseUrl: String?,

    @Expose @SerializedName("retry_count")
    val retryCount: Int?
) {
    /**
     * Outer JSON object whose "response" key holds the reply; PaymentResendCallback unwraps it.
     */
    data class Container(
        @Expose @SerializedName("response")
        val responseContainer: ResendOTPResponse
    )
}
