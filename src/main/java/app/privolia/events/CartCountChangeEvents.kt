package app.privolia.events

import app.events.EventType

/**
 * Cart count event types of the ordering kit's event bus.
 */
object CartCountChangeEvents {
    /**
     * Published with a (item id, quantity) pair when an item's count in the cart changes.
     */
    @JvmField
    val CART_COUNT_CHANGED: EventType = object : EventType {
        override val key: String? = "cart_count_changed"
    }
}
