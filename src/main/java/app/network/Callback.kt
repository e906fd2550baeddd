/*
 * Receives one value on success, or an optional throwable on failure.
 */
package app.network

interface Callback<T> {
    fun onSuccess(t: T)
    fun onFailure(t: Throwable? = null)
}
