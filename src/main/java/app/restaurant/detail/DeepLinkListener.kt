/*
 * Callback for a tapped deep link, which receives its URL, possibly null.
 */
package app.restaurant.detail

interface DeepLinkListener {
    fun onDeepLinkClicked(url: String?)
}
