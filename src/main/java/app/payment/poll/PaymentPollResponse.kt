/*
 * Gson model of a payment poll reply in which missing keys keep the declared defaults; the nested
 * envelope unwraps the "response" key.
 */
package app.payment.poll

import app.util3.PaymentUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentPollResponse {
    class PaymentPollEnvelope {
        @Expose
        @SerializedName("response")
        var response: PaymentPollResponse? = null
    }

    @Expose
    @SerializedName("retry_count")
    var retryCount: Int = 0

    @Expose
    @SerializedName("status")
    val status: String = ""

    @Expose
    @SerializedName("track_id")
    val trackId: String = ""

    /**
     * When the key is missing, the interval stays 5.
     */
    @Expose
    @SerializedName("poll_interval")
    val pollInterval: Int = 5

    @Expose
    @SerializedName("message")
    private var messageValue: String? = ""

    /**
     * Turns a missing or null message into an empty string.
     */
    val message: String get() = messageValue ?: ""

    /**
     * Recomputed on every read by passing status to PaymentUtils.parseStatusCode.
     */
    val statusCode: Int get() = PaymentUtils.parseStatusCode(status)
}
