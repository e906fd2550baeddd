package app.order.library.core.events

import app.events.EventType

/**
 * Event type published when an order tab's sub tabs must refresh; its data is a RefreshSubTabsData naming the sub tab page types; the key is this object's canonical class name.
 */
object OrderTabEvent : EventType {
    override val key: String get() = OrderTabEvent::class.java.canonicalName
}
