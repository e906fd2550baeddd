/*
 * Relays results from the hub's deleteCardLiveData to a ResultCallback. Success reports true and
 * detaches this observer. Failure passes on the message and stays attached, and a null value
 * detaches it.
 */
package cards.add

import app.card.livedata.GenericLiveDataModel
import app.cards.view.ResultCallback
import androidx.lifecycle.Observer

class CardUpdateObserver(private val cardHub: CardLiveDataHub,
                         private val view: ResultCallback) : Observer<GenericLiveDataModel?> {
    override fun onChanged(t: GenericLiveDataModel?) {
        val model = t
        if(model != null) {
            if (model.success) {
                view.onResult(true)
                CardLiveDataHub.removeObserver(cardHub, CardLiveDataHub.deleteCardLiveData, this)
            } else {
                view.onMessage(model.message)
            }
        } else {
            CardLiveDataHub.removeObserver(cardHub, CardLiveDataHub.deleteCardLiveData, this)
        }
    }
}
