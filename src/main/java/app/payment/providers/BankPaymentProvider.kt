/*
 * Contract for bank payments: bankInstrument wraps a ZBank as a PaymentInstrument, buildBankParams
 * turns that instrument plus the request into string params, and validateBank returns launch data
 * for the flow.
 */
package app.payment.providers

import android.content.Context
import app.paymentflow.PaymentLaunchData
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

interface BankPaymentProvider {
    fun bankInstrument(bank: ZBank): PaymentInstrument
    fun buildBankParams(paymentRequest: PaymentRequest, instrument: PaymentInstrument): HashMap<String, String>
    fun validateBank(context: Context, selectedBank: ZBank, paymentRequest: PaymentRequest): PaymentLaunchData
}
