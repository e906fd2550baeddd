/*
 * Decides how a saved card payment proceeds and builds the parameters sent for it. validateCard
 * picks a screen to launch. It offers the touch-points screen first, then the CVV entry screen for
 * recache cards that cannot go single-click, and otherwise no screen. buildCardParams adds
 * single_click_params under the same test (isCardEligible plus repeat data) that lets validateCard
 * skip CVV, so the two must stay in step. isCardEligible compares the transaction amount against a
 * limit read from shared preferences.
 */
package app.payment.zeroamount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.payment.providers.CardPaymentProvider
import app.paymentflow.PaymentIntent
import app.paymentflow.PaymentLaunchData
import app.vsc.VscEnrollmentClient
import commons.base.utils.helpers.CoroutineUtils.parseAmount
import commons.base.utils.helpers.CoroutineUtils.putParam
import payments.zomato.commons.paymentkitutils.PaymentInstrument
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.vsckit.client.VSCListener
import payments.zomato.vsckit.models.VSCInitData

class CardMapper : CardPaymentProvider {

    override fun validateCard(context: Context, card: ZCard, request: PaymentRequest): PaymentLaunchData {
        // Touch-point eligibility is checked before the recache check, so an eligible recache card
        // is never sent to CVV entry here.
        if (card.isTouchPointEligible) {
            val touchPointIntent = Intent(context, ADCBTouchPointsActivity::class.java)
            touchPointIntent.putExtra("payment_request", request)
            touchPointIntent.putExtra("card", card)
            return PaymentLaunchData(
                false,
                PaymentIntent(
                    touchPointIntent,
                    context.resources.getString(R.string.payments_use_adcb_touchpoints)
                )
            )
        }
        if (card.isRecache) {
            // Ask for the CVV unless a single-click repeat payment is possible
            if (!isCardEligible(context, request, card) || card.vscRepeatUserData == null) {
                // The CVV screen receives the card and the transaction amount through cardBundle's
                // extras.
                val bundle = cardBundle(card, request.transactionAmount)
                val cardFragmentIntent = Intent(context, PaymentsFragmentContainerActivity::class.java)
                cardFragmentIntent.putExtras(bundle)
                return PaymentLaunchData(
                    false,
                    PaymentIntent(
                        cardFragmentIntent,
                        context.resources.getString(R.string.payments_enter_cvv)
                    )
                )
            }
        }
        // Reached by cards that are neither touch-point eligible nor recache, and by recache cards
        // that pass isCardEligible and have repeat data.
        return PaymentLaunchData(true)
    }

    override fun buildCardParams(context: Context, request: PaymentRequest, card: ZCard): HashMap<String, String> {
        val postParam = HashMap<String, String>()
        // With no credits the card pays the whole amount. Otherwise the payment goes as a
        // self-wallet recharge by card for the remainder: amount 500 with credits 200 gives
        // recharge_amount 300, written in whatever string form parseAmount's result takes.
        if (parseAmount(request.credits) <= 0) {
            putParam(postParam, "payment_method_type", "card")
        } else {
            putParam(postParam, "payment_method_type", "wallet")
            putParam(postParam, "wallet_type", "self")
            putParam(postParam, "recharge", "1")
            putParam(postParam, "recharge_amount", (parseAmount(request.amount) - parseAmount(request.credits))
                .toString())
            putParam(postParam, "recharge_method_type", "card")
        }
        putParam(postParam, "payment_method_id", card.cardId.toString())
        putParam(postParam, "order_type", request.serviceType)
        putParam(postParam, "country_id", request.countryId)
        putParam(postParam, "service_type", request.serviceType)
        putParam(postParam, "order_id", request.orderId)
        putParam(postParam, "amount", request.amount)
        putParam(postParam, "payments_hash", request.paymentsHash)
        putParam(postParam, "phone", request.phone)
        putParam(postParam, "city_id", request.cityId)
        putParam(postParam, "city_name", request.cityName)
        putParam(postParam, "address", request.address)
        putParam(postParam, "promo_code", request.promoCode)
        putParam(postParam, "res_cft", request.resCFT)
        putParam(postParam, "email", request.email)
        putParam(postParam, "card_token", card.cardToken)
        putParam(postParam, "card_first_six_digits", card.firstSixDigits)
        putParam(postParam, "retain", card.retainCard.toString())
        // Uses the same condition under which validateCard skips CVV entry, so a card that went
        // straight through carries its repeat data.
        if (isCardEligible(context, request, card) && card.vscRepeatUserData != null) {
            putParam(postParam, "single_click_params", card.vscRepeatUserData)
        }
        return postParam
    }

    override fun toCardInstrument(card: ZCard): PaymentInstrument {
        return PaymentInstrument(
            card.cardName, card.imageUrl, "card", card.cardId.toString(),
            card.subtitle, card.subtitleColor, card.description, card.descriptionColor,
            card.status.toString(), card, "card", card.cardName
        )
    }

    override fun cardBundle(card: ZCard, amount: String): Bundle {
        val bundle = Bundle()
        bundle.putString("amount", amount)
        bundle.putSerializable("card", card)
        // The true CardCVVFragment flag travels with the card and amount in the bundle handed to
        // PaymentsFragmentContainerActivity.
        bundle.putBoolean("CardCVVFragment", true)
        return bundle
    }

    override fun startCardVerification(context: Context, card: ZCard, listener: VSCListener.EnrollmentListener) {
        val cardId = card.cardId.toString()
        val userId = card.paymentsUserId
        // A fresh client is built on each call from the card id and payments user id, and the
        // enrollment data is delivered to the given listener.
        VscEnrollmentClient(
            context,
            VSCInitData(
                cardId,
                userId
            )
        ).getEnrollmentData(listener)
    }

    override fun isCardEligible(context: Context, request: PaymentRequest, card: ZCard): Boolean {
        val sharedPreference = context.getSharedPreferences("payment_preferences", Context.MODE_PRIVATE)
        // Falls back to "2000" when the preference is unset. With that limit, a 1500 transaction
        // on a VSC-eligible card is eligible and a 2500 one is not.
        val vscRepeatMaxAmount = sharedPreference.getString("payments_vsc_repeat_tx_max_amount", "2000") as String
        // toFloat throws NumberFormatException if the transaction amount is not numeric.
        val transactionAmount = request.transactionAmount.toFloat()
        return card.isVSCEligible && transactionAmount <= parseAmount(vscRepeatMaxAmount)
    }
}
