package app.library.ui.common.events

import app.events.EventType

/**
 * Event types posted on the app's EventBus by the membership screens.
 */
object EventKeys {
    val goldPurchaseFailed: EventType = object : EventType {
        override val key: String
            get() = "gold_purchase_failed"
    }
}
