package cards.add

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.card.livedata.CardAnalyticsLiveDataModel
import app.cards.view.Reporter
import app.payments.common.PaymentsFragmentArgs
import androidx.lifecycle.Observer as u

/**
 * CVV screen events; the view must be PaymentsFragmentArgs to read amount and source.
 */
class CvvAnalyticsObserver(private val cardHub: CardLiveDataHub, private val view: Reporter) :
    u {
    override fun Tl(it: Any?) {
        val model = it as CardAnalyticsLiveDataModel?
        if (model != null) {
            when (model.requestCode) {
                300 -> {
                    val args = view as PaymentsFragmentArgs
                    val source = args.bundle.getString("source", null)
                    val amount = args.bundle.getString("amount", null)
                    // The loaded event is dropped unless both source and amount are in the
                    // arguments.
                    if (source != null && amount != null) {
                        val builder = AnalyticsEvent.builder()
                        builder.eventName = "O2EnterCVVLoaded"
                        builder.var1 = amount
                        builder.var2 = "card"
                        builder.var6 = source
                        AnalyticsTracker.track(builder.build(), "")
                    }
                }
                400 -> {
                    val amount = (view as PaymentsFragmentArgs).bundle.getString("amount", null)
                    // Submit and back events need only the amount.
                    if (amount != null) {
                        val builder = AnalyticsEvent.builder()
                        builder.eventName = "O2EnterCVVSubmitTapped"
                        builder.var1 = amount
                        builder.var2 = "card"
                        AnalyticsTracker.track(builder.build(), "")
                    }
                }
                500 -> {
                    val amount = (view as PaymentsFragmentArgs).bundle.getString("amount", null)
                    if (amount != null) {
                        val builder = AnalyticsEvent.builder()
                        builder.eventName = "O2EnterCVVBackTapped"
                        builder.var1 = amount
                        builder.var2 = "card"
                        AnalyticsTracker.track(builder.build(), "")
                    }
                }
            }
        } else {
            // A null value detaches from the CVV live data.
            CardLiveDataHub.removeObserver(cardHub, CardLiveDataHub.cvvLiveData, this)
        }
    }
}
