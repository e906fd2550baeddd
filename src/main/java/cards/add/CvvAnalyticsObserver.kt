/*
 * Sends CVV-screen analytics for request codes arriving on the hub's cvv channel. Amount and
 * source are read from the fragment arguments of the view, which must be a PaymentsFragmentArgs.
 * Codes 300, 400 and 500 map to the loaded, submit and back events. Each event is skipped silently
 * when an argument it needs is missing, and other codes do nothing. A null value detaches this
 * observer from cvvLiveData.
 */
package cards.add

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.card.livedata.CardAnalyticsLiveDataModel
import app.cards.view.Reporter
import app.payments.common.PaymentsFragmentArgs
import androidx.lifecycle.Observer

class CvvAnalyticsObserver(private val cardHub: CardLiveDataHub, private val view: Reporter) :
    Observer<CardAnalyticsLiveDataModel?> {
    override fun onChanged(it: CardAnalyticsLiveDataModel?) {
        val model = it
        if (model != null) {
            when (model.requestCode) {
                300 -> {
                    val args = view as PaymentsFragmentArgs
                    // With a null default, getString returns null for an absent key; the loaded
                    // event needs both source and amount.
                    val source = args.arguments.getString("source", null)
                    val amount = args.arguments.getString("amount", null)
                    if (source != null && amount != null) {
                        val builder = AnalyticsEvent.builder()
                        builder.eventName = "O2EnterCVVLoaded"
                        builder.variable1 = amount
                        builder.variable2 = "card"
                        builder.variable6 = source
                        AnalyticsTracker.track(builder.build(), "")
                    }
                }
                400 -> {
                    // The submit and back events need only the amount, and they send no source.
                    val amount = (view as PaymentsFragmentArgs).arguments.getString("amount", null)
                    if (amount != null) {
                        val builder = AnalyticsEvent.builder()
                        builder.eventName = "O2EnterCVVSubmitTapped"
                        builder.variable1 = amount
                        builder.variable2 = "card"
                        AnalyticsTracker.track(builder.build(), "")
                    }
                }
                500 -> {
                    val amount = (view as PaymentsFragmentArgs).arguments.getString("amount", null)
                    if (amount != null) {
                        val builder = AnalyticsEvent.builder()
                        builder.eventName = "O2EnterCVVBackTapped"
                        builder.variable1 = amount
                        builder.variable2 = "card"
                        AnalyticsTracker.track(builder.build(), "")
                    }
                }
            }
        } else {
            // cvvLiveData may be null, in which case removeObserver does nothing.
            CardLiveDataHub.removeObserver(cardHub, CardLiveDataHub.cvvLiveData, this)
        }
    }
}
