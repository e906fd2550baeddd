package app.events

/**
 * Event types that the gold screens and the restaurant page publish on EventBusImpl.
 */
object EventKeys {
    /**
     * Published when a gold plan has been paid for, before the thank-you page opens.
     */
    @JvmField
    val GOLD_PAYMENT_SUCCESS: EventType = object : EventType {
        override val key: String? = "gold_payment_success"
    }

    /**
     * Published when the restaurant page's bookmark is set or cleared; the data is the new state.
     */
    @JvmField
    val BOOKMARK_UPDATED: EventType = object : EventType {
        override val key: String? = "bookmark_updated"
    }
}
