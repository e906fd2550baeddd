/*
 * Singleton EventType whose key is its canonical class name, app.location.PageKeyProviderH.
 */
package app.location

import app.events.EventType

object PageKeyProviderH : EventType {
    override val key: String
        get() = PageKeyProviderH::class.java.canonicalName
}
