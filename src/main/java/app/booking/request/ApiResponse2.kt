/*
 * Gson-mapped base response with status and message; isSuccess is true only when status equals
 * "success" ignoring case, so a null status counts as failure.
 */
package app.booking.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class ApiResponse2 {
    @Expose
    @SerializedName("status")
    val status: String? = null

    @Expose
    @SerializedName("message")
    val message: String? = null

    val isSuccess: Boolean
        get() = "success".equals(status, ignoreCase = true)
}
