/*
 * Page state after a failed load, holding the callback that a retry button runs.
 */
package dine.paymentstatus.model

sealed class PaymentStatusState {
    class RetryState(val retryClickHandler: () -> Unit) : PaymentStatusState()
}
