package notification.count

import app.network.Callback

/**
 * Fetches how many notifications the user has not read yet; the callback gets the
 * [UnreadCountResponse], or the failure.
 */
interface UnreadCountFetcher {
    fun fetchUnreadCount(callback: Callback<in UnreadCountResponse>)
}
