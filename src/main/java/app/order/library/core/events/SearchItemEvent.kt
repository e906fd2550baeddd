package app.order.library.core.events

import app.events.EventType

/**
 * Event type published when a home search item or filter was picked; the key is this object's canonical class name.
 */
object SearchItemEvent : EventType {
    override val key: String get() = SearchItemEvent::class.java.canonicalName
}
