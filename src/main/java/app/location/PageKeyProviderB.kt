/*
 * Singleton EventType whose key is its canonical class name, app.location.PageKeyProviderB.
 */
package app.location

import app.events.EventType

object PageKeyProviderB : EventType {
    override val key: String
        get() = PageKeyProviderB::class.java.canonicalName
}
