package notification.dispatch

/**
 * Supplies the filters that a push payload is offered to before it is shown.
 */
interface PayloadSource {
    fun payloadIterator(): Iterator<PayloadFilter>

    /**
     * Hears a new push token. A source that keeps no token state has nothing to update, so the
     * default leaves it as it is.
     */
    fun onPushTokenRefresh(token: String) = Unit
}
