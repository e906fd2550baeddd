package payments.upi.vpa.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect

/**
 * Gson maps the JSON key "vpa" to velsaRen; each field is nullable because it may be absent.
 */
data class AddVPAResponse(
    @Expose
    @SerializedName("status")
    val status: String?,

    @Expose
    @SerializedName("message")
    val message: String?,

    @Expose
    @SerializedName("vpa")
    val velsaRen: ZUPICollect?
) {
    /**
     * Wraps the payload found under the "response" key.
     */
    data class Container(
        @Expose
        @SerializedName("response")
        val responseContainer: AddVPAResponse?
    )
}
