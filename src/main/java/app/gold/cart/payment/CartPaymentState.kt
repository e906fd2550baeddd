package app.gold.cart.payment

import com.application.zomato.gold.newgold.cart.models.CyraTixResponseContainer
import com.library.zomato.ordering.menucart.CartButtonNetworkData
import f.b.b.a.tracking.TrackingHolder
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.ValdeLixRequest

/**
 * What the gold plan cart holds between its screens and calls: the plan from the intent, the
 * form entries (activation code, promo, VAT, terms), what the cart response said, and the payment
 * chosen and the requests made for it. The fragment fills it from each cart response; the view
 * model and the callbacks read it to build the cart button, the order payload and the payment.
 */
class CartPaymentState {
    // The plan, from the intent and the plan picker
    var planId: String? = null
    var planName: String? = null
    var planAmount: String? = null
    var amount: String? = null
    var extraParams: String? = null
    var voucherRemoved: Boolean = false

    // Form entries
    var activationCode: String? = null
    var fromGoldCheckState: Int? = null
    var formKey: String? = null
    var formTitle: String? = null
    var promoCode: String? = null
    var promoKey: String? = null
    var promoState: String? = null
    var voucherId: String? = null
    var vatKey: String? = null
    var vatValue: String? = null
    var vatRequired: Boolean? = null
    var termsKey: String? = null
    var termsDefault: Int? = null
    var termsRequired: Boolean? = null
    var termsApplied: Boolean = false

    // From the cart response
    var response: CyraTixResponseContainer? = null
    var cartButtonNetworkData: CartButtonNetworkData? = null
    var postbackParams: String? = null
    var trackingDataProvider: TrackingHolder? = null
    var payableAmount: String? = null
    var skipPaymentCheck: Boolean = false
    var isDefault: Boolean? = null
    var defaultStatus: Int? = null

    // The payment sdk's data
    var paymentAmount: String? = null
    var paymentAmount2: String? = null
    var amountDouble: Double? = null
    var paymentPromoCode: String? = null
    var includePaymentInfo: Boolean = true
    var onlinePaymentFlag: String? = null
    var criteria: String? = null
    var additionalParams: String? = null
    var currencyCode: String? = null
    var paymentMode: String? = null
    var source: String? = null
    var flowType: String? = null
    var callbackUrl: String? = null

    // The user
    var name: String? = null
    var userEmail: String? = null
    var phoneNumber: String? = null

    // The chosen payment and the requests made for it
    var paymentInstrument: PaymentInstrument? = null
    var preOrderRequest: PreOrderPaymentRequest? = null
    var postOrderRequest: ValdeLixRequest? = null
}
