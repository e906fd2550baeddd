/*
 * Turns card-entry analytics signals into tracking calls. Each value carries a request code, and
 * the `when` maps that code to one named event. Field-entry codes go out as simple events through
 * PaymentAnalytics. Screen, back, validation and card-added codes build an AnalyticsEvent and send
 * it through AnalyticsTracker. A null value ends the observation and detaches this observer from
 * the hub's cardValidationLiveData. Codes not listed fall through without any effect.
 */
package cards.add

import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsEvent
import app.analytics3.PaymentAnalytics
import app.card.livedata.CardAnalyticsLiveDataModel
import app.cards.view.Validator
import app.payments.saved.callbacks.SelectAllPaymentHostHolder
import androidx.lifecycle.Observer

class AddCardAnalyticsObserver(private val cardHub: CardLiveDataHub, private val view: Validator) :
    Observer<CardAnalyticsLiveDataModel?> {
    override fun onChanged(it: CardAnalyticsLiveDataModel?) {
        val model = it
        if (model != null) {
            when (model.requestCode) {
                700 -> {
                    PaymentAnalytics.trackSimpleEvent("O2PaymentMethodDetailsExpiryEntered")
                }
                800 -> {
                    PaymentAnalytics.trackSimpleEvent("O2PaymentMethodDetailsCVVEntered")
                }
                900 -> {
                    PaymentAnalytics.trackSimpleEvent("O2PaymentMethodDetailsNumberEntered")
                }
                1000 -> {
                    PaymentAnalytics.trackSimpleEvent("O2PaymentMethodDetailsNameEntered")
                }
                1100 -> {
                    PaymentAnalytics.trackSimpleEvent("O2PaymentMethodDetailsNickNameEntered")
                }
                1200 -> {
                    PaymentAnalytics.trackSimpleEvent("O2PaymentMethodDetailsSaveCardCheckboxTapped")
                }
                1300 -> {
                    val builder = AnalyticsEvent.builder()
                    builder.eventName = "O2PaymentMethodDetailsBackTapped"
                    // variable6 carries the form's field names as a JSON array string; code 600
                    // sends the same list.
                    builder.variable6 = "[\"name\", \"card\", \"ex_date\", \"cvv\", \"nick_name\", \"save_for_future\"]"
                    AnalyticsTracker.track(builder.build(), "")
                }
                1400 -> {
                    // The view must also be a SelectAllPaymentHostHolder, or this cast throws; the
                    // screen-open event carries the host activity's source.
                    val source = (view as SelectAllPaymentHostHolder).activity.source
                    val builder = AnalyticsEvent.builder()
                    builder.eventName = "O2AddCardScreenOpened"
                    builder.variable6 = source
                    AnalyticsTracker.track(builder.build(), "")
                }
                1500 -> {
                    // Code 1500 sends the validation message as variable1 and is skipped when the
                    // message is null or empty.
                    val value = model.message
                    if(!value.isNullOrEmpty() && value != "") {
                        val builder = AnalyticsEvent.builder()
                        builder.eventName = "Card Validation API"
                        builder.variable1 = value
                        AnalyticsTracker.track(builder.build(), "")
                    }
                }
                600 -> {
                    val builder = AnalyticsEvent.builder()
                    builder.eventName = "CardAdded"
                    builder.variable6 = "[\"name\", \"card\", \"ex_date\", \"cvv\", \"nick_name\", \"save_for_future\"]"
                    AnalyticsTracker.track(builder.build(), "")
                }
            }
        } else {
            // cardValidationLiveData may be null; removeObserver then does nothing.
            CardLiveDataHub.removeObserver(cardHub, CardLiveDataHub.cardValidationLiveData, this)
        }
    }
}
