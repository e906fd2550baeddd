package app.order.sdk.core.utils

import app.analytics2.AnalyticsEvent
import com.library.zomato.ordering.newpromos.repo.model.Voucher

/**
 * Order events of the cart: the order placed, with what it cost and how it was paid, and events
 * sent by name alone.
 */
object OrderTrackingUtils {

    /**
     * The order placed: its total as shown, the payment method's text, the order value, the item
     * count, the items' total and the applied voucher's code; the two free values go as given.
     */
    fun trackOrderSuccess(
        totalCost: String?,
        paymentMethod: String?,
        orderValue: String?,
        extra1: String?,
        itemCount: String?,
        itemsTotal: String?,
        extra2: String?,
        voucher: Voucher?
    ) {
        val event = AnalyticsEvent.builder()
        event.eventName = "OrderSuccess"
        event.variable1 = totalCost ?: ""
        event.variable2 = paymentMethod ?: ""
        event.variable3 = orderValue ?: ""
        event.variable4 = extra1 ?: ""
        event.variable5 = itemCount ?: ""
        event.variable6 = itemsTotal ?: ""
        event.putVariable(7, extra2 ?: "")
        event.putVariable(8, voucher?.voucherCode ?: "")
        event.send()
    }

    fun trackEvent(eventName: String) {
        val event = AnalyticsEvent.builder()
        event.eventName = eventName
        event.send()
    }
}
