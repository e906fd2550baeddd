package app.ui.callbacks

/** Told to open a deeplink that a snippet or screen element carries; the link may be null. */
interface DeeplinkListener {
    fun fireDeeplink(deeplink: String?)
}
