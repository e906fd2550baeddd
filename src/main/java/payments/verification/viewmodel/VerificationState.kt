/*
 * Read-only state a payment verification view binds to: fixed labels and the message come as plain
 * values, the countdown as LiveData<Int>.
 */
package payments.verification.viewmodel

import androidx.lifecycle.LiveData
import com.zomato.library.payments.verification.data.PaymentVerificationCommModel

interface VerificationState {
    fun getCommModel() : PaymentVerificationCommModel
    fun getMessage() : String?
    fun getYesText() : String
    fun getNoText() : String
    fun getCancelText() : String
    fun getRemainingSeconds() : LiveData<Int>
}
