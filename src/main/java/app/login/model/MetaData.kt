/*
 * Carries server hints for a pending OTP login: disclaimer, retry interval, and verify and OTP
 * messages. It also holds otpUuid and email, which the client sets. Gson fills the annotated
 * fields, and copyFrom refreshes them from a newer reply.
 */
package app.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MetaData(
    disclaimerText: String?,
    retryInterval: Int,
    verifyMessage: String?,
    otpMessage: String?,
    otpUuid: String?
) {
    @SerializedName("disclaimer_text")
    @Expose
    var disclaimerText: String? = disclaimerText
        private set

    @SerializedName("retry_interval")
    @Expose
    var retryInterval: Int = retryInterval
        private set

    @SerializedName("verify_message")
    @Expose
    var verifyMessage: String? = verifyMessage
        private set

    @SerializedName("otp_message")
    @Expose
    var otpMessage: String? = otpMessage
        private set

    var otpUuid: String? = otpUuid

    /** The email that the pending login's OTP or link went to; kept for the resends. */
    @JvmField
    var email: String? = null

    /**
     * Copies only the four server fields and leaves otpUuid and email as they were; a null
     * argument changes nothing.
     */
    fun copyFrom(other: MetaData?) {
        other?.let {
            this.verifyMessage = it.verifyMessage
            this.otpMessage = it.otpMessage
            this.disclaimerText = it.disclaimerText
            this.retryInterval = it.retryInterval
        }
    }
}
