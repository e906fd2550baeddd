package app.postorder.actions.ui

import app.postorder.ui.presenters.PostOrderInteractionListener

/**
 * The post-order page's own actions: going back and following a deep link. The header's close and
 * deep link taps (PostOrderInteractionListener) are the same two actions under the header's names.
 */
interface PostOrderUiListener : PostOrderInteractionListener {
    fun onBack()

    fun onDeepLink(deepLink: String?)

    override fun onClose() = onBack()

    override fun onDeeplinkClicked(deeplink: String?) = onDeepLink(deeplink)
}
