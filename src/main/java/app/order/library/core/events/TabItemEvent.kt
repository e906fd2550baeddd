package app.order.library.core.events

import app.events.EventType

/**
 * Event type published when a home tab item was picked; the key is this object's canonical class name.
 */
object TabItemEvent : EventType {
    override val key: String get() = TabItemEvent::class.java.canonicalName
}
