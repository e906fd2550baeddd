package app.review.tag.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The server's reply to a submitted app feedback: a status of 1 means it was accepted.
 */
class FeedbackResponse(
    @SerializedName("response")
    @Expose
    val response: Status? = null
) : Serializable {

    class Status(
        @SerializedName("status")
        @Expose
        val status: Int? = null
    ) : Serializable
}
