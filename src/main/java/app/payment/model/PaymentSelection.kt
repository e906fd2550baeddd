/*
 * Holds a payment choice: an optional instrument, optional credits info, and whether to apply
 * credits, each assigned to a read-only property.
 */
package app.payment.model

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.ZomatoCreditsInfo

class PaymentSelection(instrument: PaymentInstrument?, creditsInfo: ZomatoCreditsInfo?, useCredits: Boolean) {
    val useCredits: Boolean
    val instrument: PaymentInstrument?
    val creditsInfo: ZomatoCreditsInfo?

    init {
        this.instrument = instrument
        this.creditsInfo = creditsInfo
        // useCredits is stored independently of creditsInfo, so it can be true while creditsInfo
        // is null.
        this.useCredits = useCredits
    }
}
