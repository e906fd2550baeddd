/*
 * Declares three callbacks: a link check, an action result and refresh.
 */
package app.home.observers

interface HomeCallbacks {
    fun canOpenLink(data: String): Boolean
    fun onActionResult(id: String, value: String)
    fun onRefresh()
}
