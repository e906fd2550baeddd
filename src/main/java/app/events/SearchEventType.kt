package app.events

/**
 * Event types that the menu search publishes on EventBusImpl.
 */
object SearchEventType {
    /**
     * Published when an item's quantity is changed from the search results; the data is the
     * item's id and its new quantity.
     */
    @JvmField
    val QUERY: EventType = object : EventType {
        override val key: String? = "menu_search_query"
    }
}
