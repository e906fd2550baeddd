/*
 * The JSON key response maps to ResponseStatus, whose status string Gson sets reflectively even
 * though it is a val.
 */
package f.b.b.b.a.storage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson model holding the response status.
 */
class ApiResponse2 {

    @SerializedName("response")
    @Expose
    val response: ResponseStatus? = null

    class ResponseStatus {
        @SerializedName("status")
        @Expose
        val status: String? = null
    }
}
