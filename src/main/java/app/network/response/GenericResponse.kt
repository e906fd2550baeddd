package app.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reply of fire-and-forget calls such as LocationApi.promptAction, whose body callers don't read;
 * calls that report an outcome (removing or selecting a saved location) fill status and message.
 */
class GenericResponse {
    @Expose
    @SerializedName("status")
    val status: String? = null

    @Expose
    @SerializedName("message")
    val message: String? = null
}
