/*
 * Callback for a tapped link inside a post-order tag, where the link may be null.
 */
package app.postorder.ui.presenters

interface PostOrderTagActionHandler {
    fun onLinkClicked(link: String?)
}
