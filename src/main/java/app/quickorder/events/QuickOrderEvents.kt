package app.quickorder.events

import app.events.EventType

/**
 * Event types that the quick order (favourites) page publishes on the event bus.
 */
object QuickOrderEvents {
    /**
     * Published with an (item id, quantity) pair when an item's count changes on the page.
     */
    @JvmField
    val ITEM_COUNT_CHANGED: EventType = object : EventType {
        override val key: String? = "quick_order_item_count_changed"
    }
}
