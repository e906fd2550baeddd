/*
 * Gson model of a payment status reply with a status, track id, message and display error text,
 * plus an envelope for the "response" key.
 */
package app.payment.status

import app.util3.PaymentUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentStatusResponse(
    @Expose @SerializedName("status")
    val status: String?,

    @Expose @SerializedName("track_id")
    val trackId: String?,

    @Expose @SerializedName("message")
    val message: String?,

    @Expose @SerializedName("display_error_message")
    val displayErrorMessage: String?
) {
    class PaymentStatusEnvelope(
        @Expose @SerializedName("response")
        val response: PaymentStatusResponse?
    )

    /**
     * Recomputed on every read from status via PaymentUtils.parseStatusCode, and status itself may
     * be null.
     */
    val statusCode: Int get() = PaymentUtils.parseStatusCode(status)
}
