package app.cancelpayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The payments server's reply to cancel_payment: whether the payment was cancelled, and its
 * message.
 */
class CancelPaymentData(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null
) : Serializable
