/*
 * Common base for login replies that Gson fills from status, message and is_oauth_enabled;
 * subclasses add fields, and private setters leave writing to deserialization.
 */
package app.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class BaseResponse {
    @SerializedName("status")
    @Expose
    var status: Boolean? = null
        private set
    @SerializedName("message")
    @Expose
    var message: String? = null
        private set
    @SerializedName("is_oauth_enabled")
    @Expose
    var oauthEnabled: Boolean? = null
        private set
}
