package app.events

/**
 * Event types that the gold screens publish on EventBusImpl.
 */
object EventKeys {
    /**
     * Published when a gold plan has been paid for, before the thank-you page opens.
     */
    @JvmField
    val GOLD_PAYMENT_SUCCESS: EventType = object : EventType {
        override val key: String? = "gold_payment_success"
    }
}
