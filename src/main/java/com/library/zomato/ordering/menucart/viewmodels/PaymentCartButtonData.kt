/*
 * Adapts a payment instrument to the cart button's payment info. Image and subtitle are read from
 * the instrument on each access, while the title comes from um.O1 and does not use the instrument.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.NewCartButton
import f.j.b.f.h.a.um
import payments.zomato.commons.paymentkitutils.PaymentInstrument

class PaymentCartButtonData(val instrument: PaymentInstrument) : NewCartButton.CartButtonData.PaymentInfo {

    override val imageUrl: String? get() {
        return instrument.imageURL
    }

    override val subTitle: String? get() {
        return instrument.displayText
    }

    override val title: String? get() {
        return um.O1()
    }
}
