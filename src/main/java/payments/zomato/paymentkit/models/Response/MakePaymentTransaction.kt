package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.visasingleclick.models.VSCData
import java.io.Serializable

/**
 * The server's answer to a make-payment call, handed on to the payment screens; for a Visa
 * single-click payment it carries the VSC data (messages, re-cache and clear-token flags).
 */
class MakePaymentTransaction : Serializable {
    @SerializedName("vsc_data")
    @Expose
    var vscData: VSCData? = null

    @SerializedName("track_id")
    @Expose
    var trackId: String? = null

    /** Which screen carries a pending payment on (PaymentIntentRouter). */
    @SerializedName("flow_type")
    @Expose
    var flowType: String? = null

    /** The page that carries the payment on, and the url it redirects to with the result. */
    @SerializedName("checkout_url")
    @Expose
    var checkoutUrl: String? = null

    @SerializedName("response_url")
    @Expose
    var responseUrl: String? = null
}
