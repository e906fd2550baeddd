package app.faw.ordering.sdk.events

import app.events.EventType

/**
 * Cart event types of the ordering kit's event bus.
 */
object CartEvents {
    /**
     * Published when the cart is emptied because the cafeteria changed; the home page clears its items.
     */
    @JvmField
    val CLEAR_CART: EventType = object : EventType {
        override val key: String? = "clear_cart"
    }
}
