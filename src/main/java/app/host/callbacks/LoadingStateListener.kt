/*
 * Callback that receives the new loading state as a single boolean.
 */
package app.host.callbacks

interface LoadingStateListener {
    fun onLoadingChanged(isLoading: Boolean)
}
