/*
 * Turns a submitted rating into a rate request for orderId through OrderRatingApi. A successful
 * response publishes ratingEvent on the event bus, which OrderRatingDialogFragment listens for to
 * dismiss itself. orderId has to be set before each submission, because it is cleared as soon as
 * the request is sent.
 */
package com.library.tonguestun.faworderingsdk.orderrating

import androidx.lifecycle.LifecycleObserver
import app.events.Event
import app.events.EventBusImpl
import app.network.Callback
import app.order.rating.api.OrderRatingApi
import app.ordering.events.ratingEvent
import app.orderrating.OrderRatingListener
import user.profile.api.UserRepository
import com.library.tonguestun.faworderingsdk.orderrating.models.FwOrderRatingResultModel
import com.library.tonguestun.faworderingsdk.orderstatus.models.RateOrderRequestBody
import com.library.tonguestun.faworderingsdk.orderstatus.models.RateOrderResponse

class OrderRatingHelper constructor(
  private val userFetcher: UserRepository,
  val orderRatingApiManager: OrderRatingApi
) : OrderRatingListener, LifecycleObserver {

  // Order being rated; cleared once the rating has been sent
  var orderId: String? = null

  override fun onRatingSubmitted(
    ratingDialogType: OrderRatingDialogType,
    resultModel: FwOrderRatingResultModel
  ) {
    // Copies rating, comment and result into the request body in that order; the dialog type
    // argument is not used.
    orderRatingApiManager.rateOrder(orderId ?: "", RateOrderRequestBody(
      resultModel.rating,
      resultModel.comment,
      resultModel.result
  ), RateOrderCallback())
    // Cleared right after the request is issued, before any response arrives.
    orderId = null
  }

  override fun onDialogDismissed() {

  }

  class RateOrderCallback : Callback<RateOrderResponse> {
    override fun onSuccess(response: RateOrderResponse) {
        // The event carries no payload; subscribers react only to its type.
        val resultEvent = Event(ratingEvent, null)
        EventBusImpl.publish(resultEvent)
    }

    override fun onFailure(e: Throwable?) {
    }
  }
}
