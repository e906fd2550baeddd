/*
 * Generic Gson envelope whose payload sits under the JSON key "response".
 */
package app.address.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiResponse<T> {

    @SerializedName("response")
    @Expose
    var response: T? = null
}
