package app.notification

/**
 * What the notification preferences screen hands on to its page: the back press, which the
 * page answers (closing the screen, or first asking about unsaved changes).
 */
interface NotificationPrefsCallbacks {
    fun handleBackPress()
}
