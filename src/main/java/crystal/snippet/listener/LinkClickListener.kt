/*
 * Callback that receives the link string when a link is clicked.
 */
package crystal.snippet.listener

interface LinkClickListener {
    fun onLinkClick(link: String)
}
