package common.ordering.lib.core.utils

import app.events.EventType

/**
 * Event types of the cart on the app's event bus.
 */
object CartEventKeys {
    /** Asks an open cart to fetch itself again. */
    @JvmField
    val REFRESH_CART: EventType = object : EventType {
        override val key: String? = "refresh_cart"
    }

    /** Published when the cart sheet opens in the foreground. */
    @JvmField
    val cartForegroundOpened: EventType = object : EventType {
        override val key: String? = "cart_foreground_opened"
    }
}
