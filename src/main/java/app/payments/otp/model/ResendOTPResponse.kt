/*
 * Gson model for an OTP resend reply, unwrapped from the "response" key by Container; only the
 * message and the retry count can be read from outside.
 */
package app.payments.otp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResendOTPResponse(
    @SerializedName("message")
    @Expose
    private val message: String?,

    @SerializedName("track_id")
    @Expose
    private val trackId: String?,

    @SerializedName("checkout_url")
    @Expose
    private val checkoutUrl: String?,

    @SerializedName("response_url")
    @Expose
    private val responseUrl: String?,

    @SerializedName("retry_count")
    @Expose
    private val retryCount: Int?
){
    /**
     * Both getters pass nulls through, so callers must handle a missing message or retry count.
     */
    fun getMessage() = message
    fun getRetryCount() = retryCount

    data class Container(
        @SerializedName("response")
        @Expose
        val responseContainer: ResendOTPResponse
    )
}
