package app.order.library.core.events

import app.events.EventType

/**
 * Event type published when the nutrition store's list must be fetched again; the key is this object's canonical class name.
 */
object NutritionRefreshEvent : EventType {
    override val key: String get() = NutritionRefreshEvent::class.java.canonicalName
}
