/*
 * Rate-order callback that publishes an APP_RATED event with a null payload on the global event
 * bus on success and does nothing on failure.
 */
package app.order.status

import app.events.Event
import app.events.EventBusImpl
import app.network.Callback
import app.rating.events.AppRatingEventType
import com.library.tonguestun.faworderingsdk.orderstatus.models.RateOrderResponse

class AppRatingEventRelay(val repository: OrderStatusRepository) : Callback<RateOrderResponse> {

    override fun onFailure(t: Throwable?) {}

    override fun onSuccess(response: RateOrderResponse) {
        EventBusImpl.publish(Event(AppRatingEventType.APP_RATED, null))
    }
}
