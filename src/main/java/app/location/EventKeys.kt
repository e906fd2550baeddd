package app.location

import app.events.EventType

/**
 * Event types of the gold history screens.
 */
object EventKeys {
    /**
     * Published when the gold history changes, so an open history screen reloads.
     */
    @JvmField
    val HISTORY_KEY: EventType = object : EventType {
        override val key: String? = "gold_history_updated"
    }
}
