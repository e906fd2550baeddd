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
                              @JvmField var isFromRetryPayment: Boolean = false) : CartDataProvider.PaymentDataProvider {

    @JvmField
    var paymentExtras: HashMap<String, String>? = null

    override fun getPaymentMethodChangeSource(): String? = changeSource

    override fun getPaymentMethodChangeSubSource(): String? = changeSubSource

    override fun isFromRetryPayment(): Boolean = isFromRetryPayment

    /**
     * Also copies the instrument to the current PromoCartSession when one exists, so both hold the
     * same choice.
     */
    override fun setPaymentInstrument(paymentInstrument: PaymentInstrument) {
        this.paymentInstrument = paymentInstrument
        PromoCartSession.getSession()?.paymentInstrument = paymentInstrument
    }

    /**
     * Always reports a balance of zero.
     */
    override fun getSelectedPaymentBalance(): Double = 0.0

    override fun getSelectedPaymentDisplayName(): String? = paymentInstrument?.paymentMethodName
    override fun getSelectedPaymentType(): String? = paymentInstrument?.paymentMethodType
    /**
     * Both type and name come from paymentMethodType, so they always return the same value.
     */
    override fun getSelectedPaymentName(): String? = paymentInstrument?.paymentMethodType
    override fun getPaymentMethodId(): String? = paymentInstrument?.paymentMethodId
    override fun getPaymentMethodTypeForPromo(): String? = paymentInstrument?.paymentMethodTypeForPromo

    /**
     * Always null; this provider never supplies a payment voucher.
     */
    override fun getVoucher(): ZVoucher? = null

    @JvmField
    var paymentChanged = false

}
