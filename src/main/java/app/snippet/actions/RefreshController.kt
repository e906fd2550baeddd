/*
 * Declares one setter, setRefreshing, through which implementers receive a boolean refreshing
 * state.
 */
package app.snippet.actions

interface RefreshController {
    fun setRefreshing(value: Boolean)
}
