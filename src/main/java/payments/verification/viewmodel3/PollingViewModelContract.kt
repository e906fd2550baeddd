/*
 * Lists what the polling screen needs from its view model: dialog and message texts, the comm
 * model, a remaining-seconds stream and a stop call.
 */
package payments.verification.viewmodel3

import androidx.lifecycle.LiveData
import payments.zomato.paymentkit.verification.data.PaymentVerificationCommModel

interface PollingViewModelContract {
    fun getPaymentCommModel(): PaymentVerificationCommModel
    fun getMessage(): String
    fun getYesLabel(): String
    fun getNoLabel(): String
    fun getCancelLabel(): String

    fun getRemainingSeconds(): LiveData<Int>
    fun stopPolling()
}
