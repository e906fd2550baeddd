package app.ordering.events

import app.events.EventType

/**
 * Published when an order's rating has been sent, so an open rating dialog closes.
 */
@JvmField
val ratingEvent: EventType = object : EventType {
    override val key: String? = "order_rating_sent"
}
