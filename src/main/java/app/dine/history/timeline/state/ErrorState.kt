/*
 * Error UI states: a retry state carries the handler to run on click, and a reset state carries
 * nothing.
 */
package app.dine.history.timeline.state

sealed class ErrorState {
    class RetryState(val retryClickHandler: () -> Unit) : ErrorState()
    object ResetState : ErrorState()
}
