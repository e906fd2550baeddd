/*
 * Wraps a ZBank as a PaymentInstrument of type "bank_transfer", copying its display fields and
 * passing the bank object itself along.
 */
package app.payment.zeroamount

import app.payment.providers.BankInstrumentMapper
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.banks.ZBank

class BankTransferMapper : BankInstrumentMapper {

    override fun toBankInstrument(bankTransfer: ZBank): PaymentInstrument {
        // Id and status become strings, and the bank name fills both the first and the last
        // argument.
        return PaymentInstrument(
            bankTransfer.name, bankTransfer.imageUrl, "bank_transfer", bankTransfer.id.toString(),
            bankTransfer.subtitle, bankTransfer.subtitleColor, bankTransfer.description, bankTransfer.descriptionColor,
            bankTransfer.status.toString(), bankTransfer, "bank_transfer", bankTransfer.name
        )
    }
}
