package app.consumer.main.core.payments

import app.events.EventType

/**
 * Event types of the payment result pages: RESULT is published on EventBusImpl when a payment's
 * state may have changed, so an open success page loads its data again.
 */
object PaymentRefreshDataBroadcast {
    @JvmField
    val RESULT: EventType = object : EventType {
        override val key: String? = "payment_refresh_data_result"
    }
}
