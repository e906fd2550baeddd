/*
 * Watches the hub's cardDetailsLiveData. For codes 100 and 200 it only casts the view to
 * PaymentDetailsCallbacks.Holder, which throws if the view is not one, and makes no further call.
 * Other codes do nothing, and a null value detaches this observer.
 */
package cards.add

import app.card.livedata.CardAnalyticsLiveDataModel
import app.cards.view.Provider
import app.payments.saved.callbacks.PaymentDetailsCallbacks
import androidx.lifecycle.Observer

class PaymentDetailsObserver(private val cardHub: CardLiveDataHub, private val view: Provider) :
    Observer<CardAnalyticsLiveDataModel?> {
    override fun onChanged(it: CardAnalyticsLiveDataModel?) {
        val model = it as CardAnalyticsLiveDataModel?
        if (model != null) {
            when (model.requestCode) {
                100 -> {
                    // the holder takes no action for this code
                    view as PaymentDetailsCallbacks.Holder
                }
                200 -> {
                    // the holder takes no action for this code
                    view as PaymentDetailsCallbacks.Holder
                }
            }
        } else {
            CardLiveDataHub.removeObserver(cardHub, CardLiveDataHub.cardDetailsLiveData, this)
        }
    }
}
