/*
 * Adds to the payment SDK handler and event source a settable coroutine scope, a payment start
 * from parameters, a suspending wait for the result and a busy check.
 */
package app.valdelix.ui

import app.common.ui.PaymentEventSource
import app.common.ui.PaymentSdkHandler
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope

interface ValdeLixViewModel : PaymentSdkHandler, PaymentEventSource {
    fun setCoroutineScope(scope: CoroutineScope?)
    fun startPayment(params: HashMap<String, String>)
    suspend fun awaitPaymentResult()
    fun isProcessing(): Boolean
}
