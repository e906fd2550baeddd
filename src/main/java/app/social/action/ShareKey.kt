/*
 * Supplies an event-bus key equal to this object's canonical class name.
 */
package app.social.action

import app.events.EventType

object ShareKey : EventType {
    override val key: String
        get() = ShareKey::class.java.canonicalName
}
