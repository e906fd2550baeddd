/*
 * Declares a single request to refresh the implementer's content.
 */
package app.ui.base

interface Reloadable {
    fun refresh()
}
