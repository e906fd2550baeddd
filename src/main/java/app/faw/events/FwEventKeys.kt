package app.faw.events

import app.events.EventType

/**
 * Event types of the ordering kit's event bus.
 */
object FwEventKeys {
    /**
     * Published when the kit's saved cart is emptied (on logout).
     */
    @JvmField
    val CLEAR_FAW_CART: EventType = object : EventType {
        override val key: String? = "clear_faw_cart"
    }
}

/**
 * Published when the cart bar is dismissed, so screens drop the history built on the old cart.
 */
@JvmField
val CLEAR_PREVIOUS_HISTORY: EventType = object : EventType {
    override val key: String? = "clear_previous_history"
}
