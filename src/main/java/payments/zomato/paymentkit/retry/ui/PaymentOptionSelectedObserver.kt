/*
 * Reacts to a payment option chosen on the retry screen. An emitted action is handled only when
 * its data is a PaymentOption item and its action is the SELECT constant; it is then routed by the
 * runtime type of the item's option object. For a saved method, it logs a selection event with the
 * fragment's trackId, packs the object into a result Intent under a type-specific extra key and
 * passes that Intent to finishWithResult. For a RetryDefaultOption, it opens
 * PaymentOptionsActivity for a result instead. Null actions, other data types, other actions and
 * unmatched option objects do nothing.
 */
package payments.zomato.paymentkit.retry.ui

import payments.zomato.paymentkit.retry.RetryFragment
import android.content.Intent
import androidx.lifecycle.Observer
import common.core.payments.helpers.trackEvent
import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageTypes
import x9.a.h.paymentoptions.action.PaymentOptionAction
import payments.zomato.paymentkit.paymentmethodsv2.Utils.Actions.SELECT as PrimaryCta
import payments.zomato.paymentkit.payondelivery.ZPayOnDelivery
import payments.zomato.paymentkit.retry.ui.items.RetryDefaultOption
import app.sections.paymentoption.PaymentOption as PaymentOptionItem
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType.BANK_TRANSFER as NetBanking
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType.BANK as SavedBanks
import payments.zomato.paymentkit.velsaren.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

class PaymentOptionSelectedObserver(private val fragment: RetryFragment) : Observer<PaymentOptionAction?> {

    override fun onChanged(t: PaymentOptionAction?) {
        // A null t gives null data through the ?. access, which then fails the is-check below.
        val paymentOptionItem = t?.data
        if (paymentOptionItem is PaymentOptionItem) {
            val optionObject = paymentOptionItem.optionObject
            // Only the SELECT action is handled; every other action value falls through to the
            // empty else.
            when (t?.actions) {
                PrimaryCta -> {
                    // The saved-method branches share this result Intent, while the
                    // RetryDefaultOption branch declares its own and never uses this one.
                    val intent = Intent()
                    when (optionObject) {
                        is Subtype -> {
                            // The numeric id is sent as text and the description goes in the last
                            // tracking field, the same field layout that every saved-method branch
                            // uses.
                            val pg_id = optionObject.id
                            val payment_method_type = optionObject.type
                            val payment_method_id = pg_id.toString()
                            val payment_method_cod_name = optionObject.description

                            // In every saved-method branch, the event is sent before
                            // finishWithResult receives the Intent.
                            trackEvent(
                                eventName = "SDKRetryRecommendedPaymentOptionSelected",
                                var1 = fragment.trackId,
                                var2 = payment_method_type,
                                var3 = payment_method_id,
                                var4 = payment_method_cod_name
                            )
                            // Each branch uses its own extra key, so the receiver learns the kind
                            // of object carried from the key it finds.
                            intent.putExtra("generic_payment_method", optionObject)
                            fragment.finishWithResult(intent)
                        }
                        is ZUPICollect -> {
                            // For UPI collect, var3 carries the VPA converted with toString
                            // instead of a numeric id.
                            trackEvent(
                                eventName = "SDKRetryRecommendedPaymentOptionSelected",
                                var1 = fragment.trackId,
                                var2 = "upi_collect",
                                var3 = optionObject.vpaID.toString(),
                                var4 = optionObject.description
                            )
                            intent.putExtra("upi_collect", optionObject)
                            fragment.finishWithResult(intent)
                        }
                        is ZWallet -> {
                            // The wallet id is turned into text only for tracking; the whole
                            // ZWallet object is what goes into the result.
                            val paymentMethodId = optionObject.wallet_id.toString()
                            trackEvent(
                                eventName = "SDKRetryRecommendedPaymentOptionSelected",
                                var1 = fragment.trackId,
                                var2 = "wallet",
                                var3 = paymentMethodId,
                                var4 = optionObject.description
                            )
                            intent.putExtra("linked_wallet", optionObject)
                            fragment.finishWithResult(intent)
                        }
                        is ZCard -> {
                            trackEvent(
                                eventName = "SDKRetryRecommendedPaymentOptionSelected",
                                var1 = fragment.trackId,
                                var2 = "card",
                                var3 = optionObject.cardId.toString(),
                                var4 = optionObject.description
                            )
                            intent.putExtra("saved_card", optionObject)
                            fragment.finishWithResult(intent)
                        }
                        is ZUpi -> {
                            val paymentMethodType = "upi"
                            trackEvent(
                                eventName = "SDKRetryRecommendedPaymentOptionSelected",
                                var1 = fragment.trackId,
                                var2 = paymentMethodType,
                                var3 = optionObject.upiId.toString(),
                                var4 = optionObject.description,
                            )
                            intent.putExtra("upi_data", optionObject)
                            fragment.finishWithResult(intent)
                        }
                        is ZBank -> {
                            // The tracking type and the extra key are the same string, and it is
                            // picked from the item's optionType rather than from the object's
                            // class, so one ZBank can be returned either as a saved bank or as a
                            // bank transfer.
                            var paymentMethodType = ""
                            when (paymentOptionItem.optionType) {
                                SavedBanks -> {
                                    paymentMethodType = "saved_bank"
                                }
                                NetBanking -> {
                                    paymentMethodType = "bank_transfer"
                                }
                                else -> {}
                            }
                            // A receiver must read either saved_bank or bank_transfer to find a
                            // returned ZBank.
                            intent.putExtra(paymentMethodType, optionObject)
                            val payment_method_id = optionObject.id.toString()
                            val payment_method_cod_name = optionObject.description
                            trackEvent(
                                eventName = "SDKRetryRecommendedPaymentOptionSelected",
                                var1 = fragment.trackId,
                                var2 = paymentMethodType,
                                var3 = payment_method_id,
                                var4 = payment_method_cod_name
                            )
                            fragment.finishWithResult(intent)
                        }
                        is ZPayOnDelivery -> {
                            // Pay on delivery is returned under saved_pay_on_delivery but tracked
                            // with the type pay_on_delivery.
                            intent.putExtra("saved_pay_on_delivery", optionObject)
                            val payment_method_id = optionObject.id.toString()
                            val payment_method_cod_name = optionObject.description
                            trackEvent(
                                eventName = "SDKRetryRecommendedPaymentOptionSelected",
                                var1 = fragment.trackId,
                                var2 = "pay_on_delivery",
                                var3 = payment_method_id,
                                var4 = payment_method_cod_name
                            )
                            fragment.finishWithResult(intent)
                        }
                        is RetryDefaultOption -> {
                            // This branch shadows the outer intent with an explicit one aimed at
                            // PaymentOptionsActivity, in SELECT page mode and carrying the
                            // fragment's paymentMethodRequest.
                            val intent = Intent(fragment.context, PaymentOptionsActivity::class.java)
                            intent.putExtra("page_option_page_type", PaymentOptionsPageTypes.SELECT)
                            intent.putExtra(
                                "payment_method_request",
                                fragment.paymentMethodRequest
                            )
                            // Only trackId is sent, under a separate event name, because no method
                            // has been chosen yet.
                            trackEvent(
                                eventName = "SDKRetrySelectOtherPaymentMethodTapped",
                                var1 = fragment.trackId
                            )
                            // Launched from the fragment with request code 2, so the later
                            // selection comes back to that fragment's onActivityResult; this
                            // observer finishes nothing here.
                            fragment.startActivityForResult(
                                intent,
                                2
                            )
                        }
                    }
                }
                else -> {}
            }
        }
    }
}
