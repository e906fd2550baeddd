/*
 * Supplies an event-bus key equal to this object's canonical class name.
 */
package app.social.action

import app.events.EventType

object ReviewKey : EventType {
    override val key: String
        get() = ReviewKey::class.java.canonicalName
}
