/*
 * Reply to an OTP request with a call-option flag, a message and message_uuid; unlike the sibling
 * replies, oauthEnabled and status have public setters.
 */
package app.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class OtpStatusResponse {
    @SerializedName("is_call_allowed")
    @Expose
    var isCallOptionAllowed: Boolean? = null
        private set
    @SerializedName("message")
    @Expose
    var message: String? = null
        private set
    @SerializedName("message_uuid")
    @Expose
    var messageUuid: String? = null
        private set
    @SerializedName("is_oauth_enabled")
    @Expose
    var oauthEnabled: Boolean? = null
    @SerializedName("status")
    @Expose
    var status: Any? = null

    /**
     * Only a "success" string in any case, or true, counts as success, so a numeric status such as
     * 1 gives false here.
     */
    fun isSuccess(): Boolean {
        return when (val s = status) {
            is String  -> s.equals("success", ignoreCase = true)
            is Boolean -> s
            else -> false
        }
    }
}
