package app.rating.events

import app.events.EventType

/**
 * Events about rating the app: APP_RATED is published once an order rating has been sent.
 */
enum class AppRatingEventType : EventType {
    APP_RATED;

    override val key: String
        get() = AppRatingEventType::class.java.canonicalName + "." + name
}
