package app.privolia.intro

/**
 * Callback contract reporting, as a boolean, whether loading is in progress.
 */
interface LoadingStateListener {
    fun onLoadingStateChanged(isLoading: Boolean)
}
