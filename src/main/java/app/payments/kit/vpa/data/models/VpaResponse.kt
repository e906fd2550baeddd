package app.payments.kit.vpa.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect
import java.io.Serializable

/**
 * The payments server's reply to verifying and saving a UPI id (VPA): its status, a message for
 * the user and, once saved, the UPI id.
 */
class VpaResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("vpa") @Expose val vpa: ZUPICollect? = null
) : Serializable {

    /** The reply as the server sends it, under "response". */
    class AddCardResponse(
        @SerializedName("response") @Expose val response: VpaResponse? = null
    ) : Serializable
}
