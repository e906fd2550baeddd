package app.home.observers

/**
 * Receives restaurant bookmark changes (set or cleared) forwarded from order/bookmark events.
 */
interface BookmarkStateListener {
    fun updateRestaurantBookmarkState(isBookmarked: Boolean, resId: Int, toastData: Any?, sourceId: String)
}
