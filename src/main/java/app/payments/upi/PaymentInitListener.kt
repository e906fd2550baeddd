/*
 * Receives the outcomes that PaymentInitCallback derives from the payment init response.
 */
package app.payments.upi

interface PaymentInitListener {
    fun onVerificationSuccess(orderId: String?, message: String)
    fun showError(message: String?)
    fun createAndProceedToStatusPolling(orderId: String?, message: String?)
}
