package app.location

import app.events.EventType

/**
 * Event types of the gold history and rating screens.
 */
object EventKeys {
    /**
     * Published when the gold history changes, so an open history screen reloads.
     */
    @JvmField
    val HISTORY_KEY: EventType = object : EventType {
        override val key: String? = "gold_history_updated"
    }

    /**
     * Published when a gold rating's feedback was submitted.
     */
    @JvmField
    val FEEDBACK_SUBMITTED: EventType = object : EventType {
        override val key: String? = "gold_feedback_submitted"
    }
}
