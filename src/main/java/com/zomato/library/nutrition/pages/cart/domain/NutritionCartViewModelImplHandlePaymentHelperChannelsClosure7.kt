/*
 * Listens to every payment step the payment helper emits until its channel closes, and records
 * tracking for failure, pending and placed-order steps. It then passes each step on to the view
 * model's own payment step channel. Pending steps also refresh the ZalvoRixManager instance. A
 * placed order publishes a nutrition refresh event on the event bus.
 */
package com.zomato.library.nutrition.pages.cart.domain

import app.events.Event
import app.events.EventBusImpl
import app.location.TrackingDispatcher
import app.order.library.core.events.NutritionRefreshEvent
import app.zalvorix.ZalvoRixHelper
import app.zalvorix.ZalvoRixManager
import com.library.zomato.ordering.basePaymentHelper.PaymentProcessStepData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consumeEach

class NutritionCartViewModelImplHandlePaymentHelperChannelsClosure7(private val viewModel: NutritionCartViewModelImpl) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // consumeEach handles steps one at a time in arrival order, so a slow send below delays
        // reading the next step.
        viewModel.paymentHelper.getPaymentStepDataChannel().consumeEach { event ->
            when (event) {
                is PaymentProcessStepData.Failure -> {
                    val pageData = viewModel.pageData
                    // A missing response or order id yields an empty order id, and tracking still
                    // fires when pageData is present.
                    val orderId = event.paymentResponse?.orderID.orEmpty()
                    if (pageData != null) {
                        // Failure and pending both log "event2"; var3 is "0" here and "1" for
                        // pending, which is what tells them apart. The same map is passed as
                        // params and extras.
                        val params = hashMapOf("var2" to orderId, "var3" to "0")
                        TrackingDispatcher.trackEvent(pageData, "event2", params, extras = params)
                    }
                }

                is PaymentProcessStepData.Pending -> {
                    val pollingDelayUntilHeavenCall = ZalvoRixHelper.DELAY_MILLIS
                    // The zalvorix is refreshed before tracking, even when pageData is null.
                    ZalvoRixManager.sInstance.refresh()

                    val pageData = viewModel.pageData
                    val orderId = event.payload?.orderID.orEmpty()
                    if (pageData != null) {
                        val params = hashMapOf("var2" to orderId, "var3" to "1")
                        TrackingDispatcher.trackEvent(pageData, "event2", params, extras = params)
                    }
                }

                is PaymentProcessStepData.PlaceOrderSuccess -> {
                    val pageData = viewModel.pageData
                    val orderId = event.placeOrderResponse.orderID.orEmpty()
                    // The payment method type is read from the helper when the success step
                    // arrives.
                    val paymentMethodType = viewModel.paymentHelper.getPaymentMethodType()
                    if (pageData != null) {
                        val params = hashMapOf("var2" to orderId, "var3" to paymentMethodType)
                        TrackingDispatcher.trackEvent(pageData, "event1", params)
                    }
                    // the nutrition store's list reloads for the placed order
                    EventBusImpl.publish(Event(NutritionRefreshEvent, null))
                }

                else -> {}
            }

            // Every step is forwarded here, including those that fall into the empty else branch,
            // and always after its tracking and refresh work has run.
            viewModel.paymentStepChannel.send(event)
        }
    }
}
