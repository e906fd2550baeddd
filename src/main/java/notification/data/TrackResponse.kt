package notification.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a device registration or notification tracking call: a status
 * ("success" or "failed") and an optional message.
 */
class TrackResponse {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    val isSuccess: Boolean
        get() = "success".equals(status, ignoreCase = true)
}
