package app.order.library.core.events

import app.events.EventType

/**
 * Event type published when the home search bar changed; the key is this object's canonical class name.
 */
object SearchBarEvent : EventType {
    override val key: String get() = SearchBarEvent::class.java.canonicalName
}
