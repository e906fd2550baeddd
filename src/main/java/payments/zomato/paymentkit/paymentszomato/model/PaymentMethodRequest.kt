package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * All fields default to null, so callers set only the ones they have.
 */
open class PaymentMethodRequest(
    val amount: String? = null,
    val cityId: String? = null,
    val phone: String? = null,
    val subscriptionSupport: String? = null,
    val userData: String? = null,
    val additionalParams: String? = null,
    val priceText: String? = null,
    val email: String? = null,
    val onlinePaymentsFlag: String? = null,
    /** "1" when the methods are listed for a wallet recharge. */
    val isRecharge: String? = null,
    /** The payment mode, source, flow type and callback URL of a gold plan purchase. */
    val paymentMode: String? = null,
    val paymentSource: String? = null,
    val paymentFlowType: String? = null,
    val callbackUrl: String? = null,
    /** The order, the method to preselect, the page's postback params and the order note (the events cart). */
    val orderId: String? = null,
    val paymentMethodId: String? = null,
    val postbackParams: String? = null,
    val orderNote: String? = null
) : Serializable
