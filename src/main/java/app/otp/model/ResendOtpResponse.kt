package app.otp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The payments server's reply to a request to send the card OTP again.
 */
class ResendOtpResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null
) : Serializable {

    /** The reply as the server sends it, under "response". */
    class ResendOtpEnvelope(
        @SerializedName("response") @Expose val response: ResendOtpResponse? = null
    ) : Serializable
}
