/*
 * Singleton EventType whose key is its canonical class name, app.location.PageKeyProviderA.
 */
package app.location

import app.events.EventType

object PageKeyProviderA : EventType {
    override val key: String
        get() = PageKeyProviderA::class.java.canonicalName

}
