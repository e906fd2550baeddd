/*
 * Event type whose key is its canonical class name, app.location.KeyProviderFoxtrot.
 */
package app.location

import app.events.EventType

object KeyProviderFoxtrot: EventType {
    override val key: String get() {
        return KeyProviderFoxtrot::class.java.canonicalName
    }
}
