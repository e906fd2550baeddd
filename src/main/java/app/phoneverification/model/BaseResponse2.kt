/*
 * A Gson base model for the three phone-verification responses, holding message fields and a
 * loosely typed status.
 */
package app.phoneverification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseResponse2 {
    @Expose
    @SerializedName("message")
    val message: String? = null

    @Expose
    @SerializedName("is_oauth_enabled")
    var oauthEnabled: Boolean? = null

    @Expose
    @SerializedName("message_uuid")
    val messageUuid: String? = null

    /**
     * status is typed Any, so a string is compared ignoring case ("SUCCESS" is true), a boolean is
     * returned as is, and null or any other type is false.
     */
    val isSuccess: Boolean
        get() {
            if (status is String) {
                return "success".equals(status as String?, true)
            } else if (status is Boolean) {
                return status as Boolean
            }
            return false
        }

    @Expose
    @SerializedName("status")
    val status: Any? = null
}
