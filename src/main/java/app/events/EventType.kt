package app.events

/**
 * Event type; its key routes subscriptions.
 */
interface EventType {
    /**
     * A null key means the type can never be subscribed to or published to.
     */
    val key: String?
}
