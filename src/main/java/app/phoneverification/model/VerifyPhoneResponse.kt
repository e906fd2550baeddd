/*
 * Extends BaseResponse2 with request_id, verification_code, code and show_login, read from the
 * object under the envelope's "response" key. Success is still decided by the inherited status.
 */
package app.phoneverification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VerifyPhoneResponse(
    @Expose @SerializedName("request_id") val requestId: Int,
    @Expose @SerializedName("verification_code") val verificationCode: String,
    @Expose @SerializedName("code") val code: Int,
    @Expose @SerializedName("show_login") val showLogin: Int
) : BaseResponse2() {
    companion object {
        class ResponseEnvelope {
            @Expose
            @SerializedName("response")
            val response: VerifyPhoneResponse? = null
        }
    }
}
