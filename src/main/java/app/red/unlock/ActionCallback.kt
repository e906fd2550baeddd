package app.red.unlock

/** The unlock page items' actions: links, sharing the gold code, and applying one. */
interface ActionCallback {
    fun openDeeplink(deeplink: String)

    fun onDeeplinkClicked(deeplink: String)

    fun share(shareText: String)

    fun applyCode(code: String)
}
