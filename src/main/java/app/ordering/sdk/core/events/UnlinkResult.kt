package app.ordering.sdk.core.events

import app.events.EventType

/**
 * The event that the profile screen posts once the food-at-work account is unlinked.
 */
object UnlinkResult : EventType {
    override val key: String
        get() = UnlinkResult::class.java.canonicalName
}
