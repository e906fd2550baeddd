/*
 * Wraps each kind of row model in the payment options list in one sealed type. The adapter can
 * then switch on the subtype, and the diff callback can compare rows by kind, id and content.
 */
package x9.a.h.paymentoptions.items

import x9.a.h.v.sectiondivider.SectionDivider as DividerItem
import app.sections.header.ImageHeader as ImageHeaderData
import app.sections.paymentoption.PaymentOption as PaymentOptionData
import x9.a.h.v.sectionfooter.SectionFooter as SectionFooterData2
import x9.a.h.v.textheader.TextHeader as OptionItem
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption

sealed class PaymentOptionItem {
    /**
     * Each subtype reads id from its wrapped model once, at construction. A later change to that
     * model's id is not seen here.
     */
    abstract val id: Long
    /**
     * Data classes give structural equality, which the diff callback uses to compare contents.
     */
    data class ImageHeaderItem(val imageHeader: ImageHeaderData) : PaymentOptionItem() {
        override val id: Long = imageHeader.id
    }

    data class TextHeaderItem(val textHeader: OptionItem) : PaymentOptionItem() {
        override val id: Long = textHeader.id
    }

    data class PaymentOptionItemEntry(val paymentOption: PaymentOptionData) : PaymentOptionItem() {
        override val id: Long = paymentOption.id
    }

    data class SectionFooterItem(val sectionFooter: SectionFooterData2) : PaymentOptionItem() {
        override val id: Long = sectionFooter.id
    }

    data class SectionDividerItem(val secionDivider: DividerItem) : PaymentOptionItem() {
        override val id: Long = secionDivider.id
    }

    data class ExpandedPaymentOptionItem(val expandablePaymentOption: ExpandablePaymentOption) : PaymentOptionItem() {
        override val id: Long = expandablePaymentOption.id
    }
}
