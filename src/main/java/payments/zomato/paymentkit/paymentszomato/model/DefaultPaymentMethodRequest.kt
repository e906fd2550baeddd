package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/**
 * Every field is an optional string, so numbers and flags are passed as text and may be left out.
 */
open class DefaultPaymentMethodRequest(
    val amount: String? = null,
    val onlinePaymentsFlag: String? = null,
    val paymentMethodId: String? = null,
    val paymentMethodType: String? = null,
    val criteria: String? = null,
    val phone: String? = null,
    val forceActiveCheck: String? = null,
    val creditsUsed: String? = null,
    val cityId: String? = null,
    val additionalParams: String? = null,
    /** "1" when the default method is asked for a wallet recharge. */
    val isRecharge: String? = null,
    /** The method the user had chosen before, the order and the page's postback params (the events cart). */
    val initialPaymentMethodId: String? = null,
    val initialPaymentMethodType: String? = null,
    val orderId: String? = null,
    val postbackParams: String? = null
) : Serializable
