/*
 * Lets a screen start status polling, observe the integer status and read the final result model.
 */
package app.payments.verification.model

import androidx.lifecycle.LiveData
import com.zomato.library.payments.verification.data.PaymentVerificationCommModel

interface PaymentVerificationSource {

    fun getCommModel(): PaymentVerificationCommModel

    fun pollStatus()

    fun getStatusLiveData(): LiveData<Int>
}
