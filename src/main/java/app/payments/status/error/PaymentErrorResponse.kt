/*
 * Gson model for a payment error or OTP init reply, unwrapped through ResponseWrapper, whose
 * getters turn nulls into "" and map the status string to a code via PaymentUtils.
 */
package app.payments.status.error

import app.payments.common.PaymentUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentErrorResponse {

    @SerializedName("status")
    @Expose
    private var status: String = ""

    @SerializedName("track_id")
    @Expose
    private var trackId: String? = ""

    @SerializedName("message")
    @Expose
    private var message: String? = ""

    @SerializedName("error_code")
    @Expose
    private var errorCode: Int = 0

    fun getMessage(): String = message ?: ""
    /**
     * The raw status string is never exposed; only its PaymentUtils mapping is.
     */
    fun getStatusCode() : Int = PaymentUtils.getPaymentStatusCode(status)
    fun getTrackId() :String = trackId?:""

    class ResponseWrapper {
        @SerializedName("response")
        @Expose
        val response: PaymentErrorResponse? = null
    }
}
