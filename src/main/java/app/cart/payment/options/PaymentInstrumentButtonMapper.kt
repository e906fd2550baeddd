/*
 * Builds the pay-using button model for a payment instrument from its image URL, a localized label
 * and a title joined from display text and subtitle.
 */
package app.cart.payment.options

import android.content.Context
import com.library.zomato.ordering.R
import com.zomato.ui.lib.snippets.GenericCartButton
import payments.zomato.commons.paymentkitutils.PaymentInstrument

class PaymentInstrumentButtonMapper : PaymentButtonMapper {
    override fun createButton(
        context: Context,
        paymentMethodModel: PaymentInstrument
    ): GenericCartButton.GenericPaymentData {
        val displayTitle = paymentMethodModel.displayText ?: ""
        val subtitle = paymentMethodModel.subtitle ?: ""
        // Null parts count as empty. For example, "Card" and "" give "Card", "Card" and "x1234"
        // give "Card - x1234", and when both are blank the subtitle is used as it is.
        val title = when {
            displayTitle.isBlank() -> subtitle
            subtitle.isBlank() -> displayTitle
            else -> "$displayTitle - $subtitle"
        }

        return GenericCartButton.GenericPaymentData(
            paymentMethodModel.imageURL,
            context.getString(R.string.pay_using),
            title
        )
    }
}
