package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.NewCartButton
import f.j.b.f.h.a.um
import payments.zomato.commons.paymentkitutils.PaymentInstrument

/**
 * Adapts a payment instrument for the cart button.
 */
class PaymentCartButtonData(val instrument: PaymentInstrument) : NewCartButton.CartButtonData.PaymentInfo {

    override fun getImageUrl(): String? {
        return instrument.imageURL
    }

    override fun getSubTitle(): String? {
        return instrument.displayText
    }

    override fun getTitle(): String? {
        // Title does not come from the instrument.
        return um.O1()
    }
}
