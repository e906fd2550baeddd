/*
 * Contract for the user's default payment: it reads credits from a wallet and maps a stored
 * preference to an instrument, and both may yield null. It also builds the form body for the
 * default-payment request, where type is optional.
 */
package app.payment.providers

import okhttp3.FormBody
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.commons.paymentkitutils.ZomatoCreditsInfo
import payments.zomato.paymentkit.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.wallets.ZWallet

interface DefaultPaymentProvider {
    fun walletCredits(wallet: ZWallet): ZomatoCreditsInfo?
    fun toPreferenceInstrument(userPreferredPayment: UserPreferredPayment): PaymentInstrument?
    fun buildDefaultRequestBody(defaultRequest: DefaultPaymentMethodRequest, type: String?): FormBody
}
