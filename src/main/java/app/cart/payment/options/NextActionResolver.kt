package app.cart.payment.options

import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import payments.zomato.commons.paymentkitutils.PaymentInstrument

/** Responsible only for translating payment state into the next user action. */
interface NextActionResolver {
    /**
     * A null instrument is allowed and means none is selected yet.
     */
    fun resolveNextAction(instrument: PaymentInstrument?, showCancelOption: Boolean): NextActionType
}
