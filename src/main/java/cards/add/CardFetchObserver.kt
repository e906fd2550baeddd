/*
 * Relays payment-method fetch results from the hub's paymentMethodLiveData to a StringCallback.
 * Success reports the message and detaches this observer. Failure reports the message and stays
 * attached for later values, and null detaches it.
 */
package cards.add

import app.card.livedata.GenericLiveDataModel
import app.cards.view.StringCallback
import androidx.lifecycle.Observer

class CardFetchObserver(private val cardHub: CardLiveDataHub,
                        private val view: StringCallback) : Observer<GenericLiveDataModel?> {
    override fun onChanged(t: GenericLiveDataModel?) {
        val model = t as GenericLiveDataModel?
        if(model != null) {
            if (model.success) {
                view.onSuccess(model.message)
                CardLiveDataHub.removeObserver(cardHub, CardLiveDataHub.paymentMethodLiveData, this)
            } else {
                view.onFailure(model.message)
            }
        } else {
            CardLiveDataHub.removeObserver(cardHub, CardLiveDataHub.paymentMethodLiveData, this)
        }
    }
}
