package app.order.base.lib.events

import app.events.EventType

/** The restaurant page's events on the app's event bus: a tab to show again. */
object TabEventKey : EventType {
    override val key: String
        get() = TabEventKey::class.java.canonicalName
}

/** A tab whose content must be fetched again. */
object TabRefreshEventKey : EventType {
    override val key: String
        get() = TabRefreshEventKey::class.java.canonicalName
}

/** A restaurant bookmarked or unbookmarked. */
object BookmarkEventKey : EventType {
    override val key: String
        get() = BookmarkEventKey::class.java.canonicalName
}

/** A review written, edited or deleted. */
object ReviewEventKey : EventType {
    override val key: String
        get() = ReviewEventKey::class.java.canonicalName
}
