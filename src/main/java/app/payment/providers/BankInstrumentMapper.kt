/*
 * Maps a chosen ZBank to the PaymentInstrument that payment flows use.
 */
package app.payment.providers

import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.banks.ZBank

interface BankInstrumentMapper {
    fun toBankInstrument(selectedBank: ZBank): PaymentInstrument
}
