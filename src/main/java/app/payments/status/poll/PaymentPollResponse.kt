/*
 * Gson model for a payment poll reply, unwrapped by ResponseWrapper, giving the status code, the
 * message, the poll interval and the retry count.
 */
package app.payments.status.poll

import app.payments.common.PaymentUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentPollResponse {

    @SerializedName("status")
    @Expose
    private val status: String = ""

    @SerializedName("track_id")
    @Expose
    private val trackId: String = ""

    @SerializedName("message")
    @Expose
    private var message: String? = ""

    /**
     * Gson keeps this initializer when the key is absent, so a reply without poll_interval yields
     * 5; status and trackId likewise stay "".
     */
    @SerializedName("poll_interval")
    @Expose
    private val pollInterval: Int = 5

    @SerializedName("retry_count")
    @Expose
    private var retryCount: Int = 0


    fun getMessage(): String = message ?: ""
    fun getPollInterval(): Int = pollInterval
    fun getRetryCount(): Int = retryCount
    fun getStatusCode(): Int = PaymentUtils.getPaymentStatusCode(status)

    class ResponseWrapper {
        @SerializedName("response")
        @Expose
        val response: PaymentPollResponse? = null
    }
}
