/*
 * Callbacks from post-order rows, covering following a deeplink, which may be null, and closing.
 */
package app.postorder.ui.presenters

interface PostOrderInteractionListener {
    fun onDeeplinkClicked(deeplink: String?)
    fun onClose()
}
