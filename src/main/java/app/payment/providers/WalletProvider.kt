/*
 * Contract for wallet payments: a ZWallet becomes a PaymentInstrument, and the same wallet plus
 * the request drive both param building and launch validation.
 */
package app.payment.providers

import android.content.Context
import app.paymentflow.PaymentLaunchData
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.wallets.ZWallet

interface WalletProvider {
    fun toWalletInstrument(wallet: ZWallet): PaymentInstrument
    fun buildWalletParams(paymentRequest: PaymentRequest, wallet: ZWallet): HashMap<String, String>
    fun validateWallet(context: Context, wallet: ZWallet, paymentRequest: PaymentRequest): PaymentLaunchData
}
