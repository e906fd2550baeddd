package app.ordering.library.menu.events

import app.events.EventType

/**
 * Bus key of the checkout reset that menu screens listen for; its key is the class's canonical
 * name, as for the other event keys.
 */
object O2CheckoutReset : EventType {

    override val key: String get() {
        return O2CheckoutReset::class.java.canonicalName
    }
}
