/*
 * Contract for handlers that report whether they consumed a URL.
 */
package app.webview

interface UrlHandler {
    fun handleUrl(url: String): Boolean
}
