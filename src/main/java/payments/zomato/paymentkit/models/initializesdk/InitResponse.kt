package payments.zomato.paymentkit.models.initializesdk

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The payment SDK's init reply: the Visa single click certificate and the largest amount a repeat
 * single click payment may take. The server sends each as a number or as a string.
 */
class InitResponse(
    @SerializedName("vsc_cert") @Expose val vscCert: Any? = null,
    @SerializedName("vsc_repeat_tx_max_amount") @Expose val vscRepeatTxMaxAmount: Any? = null
) : Serializable
