/*
 * Exposes the status LiveData, the actions that mark verified or check status, and a commModel
 * built from the current status.
 */
package payments.verification.viewmodel4

import androidx.lifecycle.LiveData
import payments.zomato.paymentkit.verification.data.PaymentVerificationCommModel

interface VerificationController {
    val statusLiveData: LiveData<Int>
    fun markVerified()
    fun checkStatus()
    val commModel: PaymentVerificationCommModel
}
