package app.red.unlock

/** The unlock page's state around its map and the call-back panel: what shows, its labels, and its taps. */
interface MapViewCallbacks {
    fun isProgressVisible(): Boolean

    fun isContentVisible(): Boolean

    fun getCallbackButtonText(): String

    fun getHelpText(): String

    fun getCloseText(): String

    fun getSupportChatText(): String

    fun onRequestCallback()

    fun onChatRequested()

    fun onCallbackDismissed()
}
