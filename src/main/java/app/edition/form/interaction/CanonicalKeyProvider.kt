/*
 * Supplies an event type whose key is this object's own canonical class name.
 */
package app.edition.form.interaction

import app.events.EventType

object CanonicalKeyProvider : EventType {
    override val key: String? get() = CanonicalKeyProvider::class.java.canonicalName
}
