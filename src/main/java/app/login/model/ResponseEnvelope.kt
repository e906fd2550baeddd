/*
 * Wraps a nested response object, which stays null when the JSON lacks it.
 */
package app.login.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseEnvelope {
    @SerializedName("response")
    @Expose
    var response: ResponseData? = null
        private set

    /**
     * Keeps status as a raw string with no success check, next to a uuid.
     */
    class ResponseData {
        @SerializedName("status")
        @Expose
        var status: String? = null
            private set
        @SerializedName("uuid")
        @Expose
        var uuid: String? = null
            private set
    }
}
