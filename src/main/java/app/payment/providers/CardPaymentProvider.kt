/*
 * Contract for card payments: it turns a ZCard into a PaymentInstrument, or into a Bundle keyed
 * with a card hash, checks eligibility, builds params and validates launch. startCardVerification
 * returns nothing, so its outcome reaches callers only through the supplied EnrollmentListener.
 */
package app.payment.providers

import android.content.Context
import android.os.Bundle
import app.paymentflow.PaymentLaunchData
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.vsckit.client.VSCListener

interface CardPaymentProvider {
    fun cardBundle(card: ZCard, cardHash: String): Bundle
    fun buildCardParams(context: Context, paymentRequest: PaymentRequest, card: ZCard): HashMap<String, String>
    fun isCardEligible(context: Context, paymentRequest: PaymentRequest, card: ZCard): Boolean
    fun startCardVerification(context: Context, card: ZCard, enrollListener: VSCListener.EnrollmentListener)
    fun validateCard(context: Context, card: ZCard, paymentRequest: PaymentRequest): PaymentLaunchData
    fun toCardInstrument(card: ZCard): PaymentInstrument
}
