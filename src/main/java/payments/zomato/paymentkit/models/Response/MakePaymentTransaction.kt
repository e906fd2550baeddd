package payments.zomato.paymentkit.models.Response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payments.zomato.paymentkit.paymentmethods.model.data.BankTransferDetails
import payments.zomato.paymentkit.velsaren.dto.model.PollingData
import payments.zomato.paymentkit.visasingleclick.models.VSCData
import payments.zomato.utility.datakitutils.response.PackageIntentData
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

    /** The UPI app that takes an "intent_app" payment: its package, the link it opens and its payload. */
    @SerializedName("intent")
    @Expose
    var intent: PackageIntentData? = null

    /** The polling page's texts and timer. */
    @SerializedName("poll_page_data")
    @Expose
    var pollingData: PollingData? = null

    /** The account to transfer to, for a bank transfer. */
    @SerializedName("bank_transfer_details")
    @Expose
    var bankTransferDetails: BankTransferDetails? = null

    /** 1 when the wallet asks for an OTP, with the message to show beside it. */
    @SerializedName("auth_type_otp")
    @Expose
    var authTypeOtp: Int = 0

    @SerializedName("otp_message")
    @Expose
    var otpMessage: String? = null
}
