package x9.a.h.paymentoptions.items

import app.payments.kit.views.divider.DividerItem
import app.payments.kit.views.imageheader.ImageHeaderData
import app.payments.kit.views.paymentoption.PaymentOptionData
import app.payments.kit.views.sectionfooter.SectionFooterData2
import app.payments.kit.views.textheader.OptionItem
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption

/**
 * Every row type exposes a Long id taken from its wrapped data. The diff callback relies on these
 * ids.
 */
sealed class PaymentOptionItem {
    abstract val id: Long
    /**
     * Data classes give structural equality, which the diff callback uses for item identity.
     */
    data class ImageHeaderItem(val imageHeader: ImageHeaderData) : PaymentOptionItem() {
        override val id: Long = imageHeader.itemId
    }

    data class TextHeaderItem(val textHeader: OptionItem) : PaymentOptionItem() {
        override val id: Long = textHeader.itemId
    }

    data class PaymentOptionItemEntry(val paymentOption: PaymentOptionData) : PaymentOptionItem() {
        override val id: Long = paymentOption.itemId
    }

    data class SectionFooterItem(val sectionFooter: SectionFooterData2) : PaymentOptionItem() {
        override val id: Long = sectionFooter.itemId
    }

    data class SectionDividerItem(val secionDivider: DividerItem) : PaymentOptionItem() {
        override val id: Long = secionDivider.itemId
    }

    data class ExpandedPaymentOptionItem(val expandablePaymentOption: ExpandablePaymentOption) : PaymentOptionItem() {
        /**
         * The expandable option supplies its own id field rather than an itemId.
         */
        override val id: Long = expandablePaymentOption.id
    }
}
