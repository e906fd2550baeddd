package app.cart.payment.options

import android.content.Context
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.commons.paymentkitutils.PaymentInstrument

/** Translates a payment instrument into a button model. */
interface PaymentButtonMapper {
    /**
     * Returns the image, the localized "pay using" label and the title for one instrument.
     */
    fun createButton(
        context: Context,
        paymentMethodModel: PaymentInstrument
    ): GenericCartButton.GenericPaymentData
}
