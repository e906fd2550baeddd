package app.ordering.library.features.common

import app.events.EventType

/**
 * Event types of the ordering features' event bus.
 */
object EventKeys {
    /**
     * Published when the gifting context (the gift's address and params) is set or cleared.
     */
    @JvmField
    val GIFTING_CONTEXT_UPDATED: EventType = object : EventType {
        override val key: String? = "gifting_context_updated"
    }
}
