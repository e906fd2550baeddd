/*
 * Uses only the fields from BaseResponse2, and is reached through ResponseEnvelope's "response"
 * key.
 */
package app.phoneverification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EditUserResponse : BaseResponse2() {
    companion object {
        class ResponseEnvelope {
            @Expose
            @SerializedName("response")
            val response: EditUserResponse? = null
        }
    }
}
