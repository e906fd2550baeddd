/*
 * Bundles a payment instrument, a payment request and optional extra string info for starting a
 * single-click payment.
 */
package payments.zomato.paymentkit.visasingleclick.models

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import java.io.Serializable

class VSCPaymentInitModel(
    val paymentInstrument: PaymentInstrument,
    val paymentRequest: PaymentRequest,
    private val extraPaymentInfo: HashMap<String, String>?
) : Serializable {

    /**
     * Returns the stored map itself, so changes made by the caller show up in this object.
     */
    fun getExtraPaymentInfo(): HashMap<String, String>?  {
        return extraPaymentInfo;
    }
}
