package app.postorder.actions.ui

/**
 * The post-order page's own navigation: going back, and following a deep link (an empty one goes
 * back instead).
 */
interface PostOrderUiListener {
    fun onBack()

    fun onDeepLink(deepLink: String?)
}
