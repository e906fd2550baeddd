/*
 * An event type whose key is this object's canonical class name.
 */
package app.location

import app.events.EventType

object GenericOrderListingKey : EventType {

    override val key: String get() {
        return GenericOrderListingKey::class.java.canonicalName
    }
}
