/*
 * Errors reported to a HistoryView; a retry carries the callback to run.
 */
package app.dine.history.actions

sealed class HistoryAction
{
    class RetryAction(
        val retryClickHandler: () -> Unit
    ) : HistoryAction()
}
