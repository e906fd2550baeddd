package app.faw.analytics.keys

import app.events.EventType

/**
 * Published when the user has entered a phone number in the food-at-work flow; the content page
 * resets on it.
 */
object EnteredPhoneKey : EventType {
    override val key: String
        get() = EnteredPhoneKey::class.java.canonicalName!!
}
