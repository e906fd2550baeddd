/*
 * Acts on add-card results posted to the hub's addCardLiveData. A card result closes the host
 * activity with the saved card. A pending transaction opens a verification web view, and a string
 * result shows a toast. The view must be a SelectAllPaymentHolder, whose activity is used for the
 * results, intents and toasts. After a card or transaction is handled, the observer detaches
 * itself, so it reacts again only if registered anew. The toast codes leave it attached.
 */
package cards.add

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import app.card.livedata.CardAddLiveDataModel
import app.cards.view.Tracker
import app.payments.common.PaymentUtils
import app.payments.saved.callbacks.SelectAllPaymentHolder
import app.utils.ResourceHelper
import com.library.zomato.zcardkit.models.ZomatoCard
import com.library.zomato.zcardkit.models.ZomatoTransaction
import com.zomato.library.payments.R
import com.zomato.library.payments.webview.PaymentWebviewActivity
import androidx.lifecycle.Observer

class PaymentActionObserver(private val cardHub: CardLiveDataHub, private val view: Tracker) :
    Observer<CardAddLiveDataModel?> {
    override fun onChanged(it: CardAddLiveDataModel?) {
        val model = it
        if (model != null) {
            when (model.responseCode) {
                200 -> {
                    // Code 200 converts the card through PaymentUtils. If the conversion yields
                    // null, the activity stays open, but the observer is still removed.
                    val card = model.any as? ZomatoCard
                    if (card != null) {
                        card.getCardId()
                        val zomatoCard = model.any as? ZomatoCard
                        val holder = view as SelectAllPaymentHolder
                        if (zomatoCard != null) {
                            val zCard = PaymentUtils.convertToZCard(zomatoCard)
                            if (zCard != null) {
                                val bundle = Bundle()
                                // The result carries the card under "saved_card" and the
                                // activity's promoRemoved flag under "remove_promo". It is
                                // returned with RESULT_OK before finish.
                                bundle.putSerializable("saved_card", zCard)
                                val result = Intent()
                                result.putExtras(bundle)
                                result.putExtra("remove_promo", holder.activity.promoRemoved)
                                holder.activity.setResult(Activity.RESULT_OK, result)
                                holder.activity.finish()
                            }
                        }
                        CardLiveDataHub.removeObserver(cardHub, CardLiveDataHub.addCardLiveData, this)
                    }
                }
                // Code 210 takes the same path as 200, with one cast of the payload.
                210 -> {
                    val card = model.any as? ZomatoCard
                    if (card != null) {
                        val holder = view as SelectAllPaymentHolder
                        val zCard = PaymentUtils.convertToZCard(card)
                        if (zCard != null) {
                            val bundle = Bundle()
                            bundle.putSerializable("saved_card", zCard)
                            val result = Intent()
                            result.putExtras(bundle)
                            result.putExtra("remove_promo", holder.activity.promoRemoved)
                            holder.activity.setResult(Activity.RESULT_OK, result)
                            holder.activity.finish()
                        }
                        CardLiveDataHub.removeObserver(cardHub, CardLiveDataHub.addCardLiveData, this)
                    }
                }
                300 -> {
                    val transaction = model.any as? ZomatoTransaction
                    if (transaction != null) {
                        val holder = view as SelectAllPaymentHolder
                        // Both the checkout URL and the response URL must be non-empty. If either
                        // is empty, no web view opens, but the observer below is still detached.
                        if (!TextUtils.isEmpty(transaction.checkoutURL) && !TextUtils.isEmpty(transaction.responseURL)) {
                            val bundle = Bundle()
                            bundle.putString("track_id", transaction.trackID)
                            bundle.putString("checkout_url", transaction.checkoutURL)
                            bundle.putString("response_url", transaction.responseURL)
                            bundle.putString("title", ResourceHelper.getString(R.string.payment_card_verification))
                            val intent2 = Intent(holder.activity, PaymentWebviewActivity::class.java)
                            intent2.putExtras(bundle)
                            // request code for the card verification web view
                            holder.activity.startActivityForResult(intent2, 910)
                        }
                        CardLiveDataHub.removeObserver(cardHub, CardLiveDataHub.addCardLiveData, this)
                    }
                }
                400 -> {
                    // Codes 400 and 410 both show the payload as a short toast. A payload that is
                    // not a String is ignored.
                    val message = model.any as? String
                    if (message != null) {
                        Toast.makeText((view as SelectAllPaymentHolder).activity, message, Toast.LENGTH_SHORT).show()
                    }
                }
                410 -> {
                    val message = model.any as? String
                    if (message != null) {
                        Toast.makeText((view as SelectAllPaymentHolder).activity, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else {
            // addCardLiveData may be null, in which case removeObserver does nothing.
            CardLiveDataHub.removeObserver(cardHub, CardLiveDataHub.addCardLiveData, this)
        }
    }
}
