/*
 * Login API reply that Gson fills; every setter is private, so only deserialization writes fields,
 * and isSuccess reads the loosely typed status.
 */
package app.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiResponse {
    @SerializedName("status")
    @Expose
    var status: Any? = null
        private set
    @SerializedName("message")
    @Expose
    var message: String? = null
        private set
    @SerializedName("is_oauth_enabled")
    @Expose
    var oauthEnabled: Boolean? = null
        private set
    @SerializedName("meta_data")
    @Expose
    var metaData: MetaData? = null
        private set

    /**
     * For example, "SUCCESS" or 1.0 gives true, while "ok", 0, null or a Long gives false.
     */
    fun isSuccess(): Boolean {
        return when (val s = status) {
            is String  -> s.equals("success", ignoreCase = true)
            is Int     -> s != 0
            is Double  -> s != 0.0
            is Boolean -> s
            else -> false
        }
    }
}
