package app.constants

import app.events.EventType

object Constants {
    /**
     * Published with (itemId, count) when an item is added to the counter cart.
     */
    @JvmField
    val ITEM_ADDED: EventType = object : EventType {
        override val key: String? = "item_added"
    }
}
