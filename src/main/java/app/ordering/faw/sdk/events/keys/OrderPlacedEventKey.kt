package app.ordering.faw.sdk.events.keys

import app.events.EventType

/**
 * Event type published on the event bus when an order has been placed from the FAW cart.
 */
class OrderPlacedEventKey private constructor() : EventType {
    override val key: String
        get() = OrderPlacedEventKey::class.java.canonicalName!!

    companion object {
        @JvmField
        val instance = OrderPlacedEventKey()
    }
}
