/*
 * Sealed list model for the retry adapter: each row wraps a payment option, a divider or a text
 * header and exposes the wrapped object's id as its own.
 */
package payments.zomato.paymentkit.retry.ui.items

sealed class RetryItem {
    abstract val id : Long ;

    data class PaymentOptionItem(
        val option: app.sections.paymentoption.PaymentOption
    ) : RetryItem() {
        override val id: Long = option.id
    }

    data class DividerItem(
        val divider: x9.a.h.v.sectiondivider.SectionDivider
    ) : RetryItem() {
        override val id: Long = divider.id
    }

    data class TextHeaderItem(
        val textHeader: x9.a.h.v.textheader.TextHeader
    ) : RetryItem() {
        override val id: Long = textHeader.id

    }
}
