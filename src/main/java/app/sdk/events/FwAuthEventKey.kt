package app.sdk.events

import app.events.EventType

/**
 * Published when the food-at-work auth screen returns successfully.
 */
object FwAuthEventKey : EventType {
    override val key: String
        get() = FwAuthEventKey::class.java.canonicalName!!
}
