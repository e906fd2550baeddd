/*
 * Supplies an event-bus key equal to this object's canonical class name.
 */
package app.social.action

import app.events.EventType

object LikePostKey : EventType {
    override val key: String
        get() = LikePostKey::class.java.canonicalName
}
