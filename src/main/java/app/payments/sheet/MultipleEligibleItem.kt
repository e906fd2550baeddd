/*
 * Wraps each row model of the payment sheet list in one sealed subclass, so the adapter can switch
 * on kind and the diff callback can compare a shared id.
 */
package app.payments.sheet

import app.sections.paymentoption.PaymentOption as OptionItem
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption

sealed class MultipleEligibleItem {

    /**
     * Each subclass reads this once from its wrapped model at construction, and the diff callback
     * pairs it with the subclass to match rows across lists.
     */
    abstract val id: Long

    data class PaymentOptionItem(
            val option: OptionItem
    ): MultipleEligibleItem() {
        override val id: Long = option.id
    }

    data class DividerItem(
            val divider: x9.a.h.v.sectiondivider.SectionDivider
    ): MultipleEligibleItem() {
        override val id: Long = divider.id
    }

    data class TextHeaderItem(
            val textHeader: x9.a.h.v.textheader.TextHeader
    ): MultipleEligibleItem() {
        override val id: Long = (textHeader.id)
    }

    data class ExpandedPaymentOptionItem(
           val expandablePaymentOption: ExpandablePaymentOption
    ): MultipleEligibleItem() {
        override val id: Long = (expandablePaymentOption.id)
    }
}
