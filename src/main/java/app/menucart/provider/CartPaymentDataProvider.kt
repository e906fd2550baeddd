package app.menucart.provider

import app.promo.cart.PromoCartSession
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.menucart.datafetcher.CartDataProvider
import com.zomato.library.payments.promos.ZVoucher
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import java.util.HashMap

/**
 * Payment choice held for the cart; all constructor values can be changed later through the public
 * fields.
 */
class CartPaymentDataProvider(@JvmField var paymentInstrument: PaymentInstrument? = null,
                              @JvmField var paymentsData: PaymentsData? = null,
                              @JvmField var changeSource: String? = null,
                              @JvmField var changeSubSource: String? = null,
                              override var isFromRetryPayment: Boolean = false) : CartDataProvider.PaymentDataProvider {

    @JvmField
    var paymentExtras: HashMap<String, String>? = null

    override val paymentMethodChangeSource: String? get() = changeSource

    override val paymentMethodChangeSubSource: String? get() = changeSubSource

    /**
     * Also copies the instrument to the current PromoCartSession when one exists, so both hold the
     * same choice.
     */
    override fun setPaymentInstrument(paymentInstrument: PaymentInstrument?) {
        this.paymentInstrument = paymentInstrument
        PromoCartSession.instance?.paymentInstrument = paymentInstrument
    }

    /**
     * Always reports a balance of zero.
     */
    override val selectedPaymentBalance: Double get() = 0.0

    override val selectedPaymentDisplayName: String? get() = paymentInstrument?.paymentMethodName
    override val selectedPaymentType: String? get() = paymentInstrument?.paymentMethodType
    /**
     * Both type and name come from paymentMethodType, so they always return the same value.
     */
    override val selectedPaymentName: String? get() = paymentInstrument?.paymentMethodType
    override val paymentMethodId: String? get() = paymentInstrument?.paymentMethodId
    override val paymentMethodTypeForPromo: String? get() = paymentInstrument?.paymentMethodTypeForPromo

    /**
     * Always null; this provider never supplies a payment voucher.
     */
    override val voucher: ZVoucher? get() = null

    @JvmField
    var paymentChanged = false

    /** The order being paid for and whether its payment is in progress; a new bill clears both. */
    @JvmField
    var orderId: String? = null

    @JvmField
    var isProcessing = false

    /** The default payment method's choice to use credits. */
    @JvmField
    var useCredits = false

    /** Online payment is on for this cart (the payments data's online_payments_flag is 1). */
    val paymentEnabled: Boolean get() = paymentsData?.onlinePaymentFlag == 1

    /**
     * An online-paid order gets the cancel-and-place confirmation: online payment is on and an
     * instrument is chosen.
     */
    val addBookingResult: Boolean get() = paymentEnabled && paymentInstrument != null

}
