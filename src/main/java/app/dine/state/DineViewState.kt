/*
 * Models retry and error screen states, each carrying the handler a retry click invokes.
 */
package app.dine.state

sealed class DineViewState {
    class RetryState(val retryClickHandler: () -> Unit) : DineViewState()
    class ErrorState(msg: String, val retryClickHandler: () -> Unit) : DineViewState()
}
