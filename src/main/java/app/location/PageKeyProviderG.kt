/*
 * Singleton EventType whose key is its canonical class name, app.location.PageKeyProviderG.
 */
package app.location

import app.events.EventType

object PageKeyProviderG : EventType {
    override val key: String
        get() = PageKeyProviderG::class.java.canonicalName
}
