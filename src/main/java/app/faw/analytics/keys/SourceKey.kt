package app.faw.analytics.keys

import app.events.EventType

/**
 * Published with no payload when the food-at-work content page resets its content.
 */
object SourceKey : EventType {
    override val key: String
        get() = SourceKey::class.java.canonicalName!!
}
