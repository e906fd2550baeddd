/*
 * Picks the next cart action from the chosen payment instrument, checked in order: add one when
 * none exists, then change, then cancel-and-place, then plain place order.
 */
package app.cart.payment.options

import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import payments.zomato.commons.paymentkitutils.PaymentInstrument

class NextActionDecider : NextActionResolver {

    override fun resolveNextAction(
        instrument: PaymentInstrument?,
        showCancelOption: Boolean
    ): NextActionType {
        if (instrument == null) return NextActionType.ADD_PAYMENT

        return when {
            // an instrument with status "0" has to be changed before ordering
            instrument.status == "0" -> NextActionType.CHANGE_PAYMENT
            // Reached only for a non-null instrument whose status isn't "0".
            showCancelOption -> NextActionType.SHOW_CANCEL_AND_PLACE_ORDER
            else -> NextActionType.PLACE_ORDER
        }
    }
}
