/*
 * Adds no fields to BaseResponse2; its nested ResponseEnvelope unwraps the JSON object under the
 * "response" key.
 */
package app.phoneverification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckPhoneVerificationResponse : BaseResponse2() {
    companion object {
        class ResponseEnvelope {
            @Expose
            @SerializedName("response")
            val response: CheckPhoneVerificationResponse? = null
        }
    }
}
