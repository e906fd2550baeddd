/*
 * Supplies an event-bus key equal to this object's canonical class name.
 */
package app.social.action

import app.events.EventType

object FollowUserKey : EventType {
    override val key: String
        get() = FollowUserKey::class.java.canonicalName
}
