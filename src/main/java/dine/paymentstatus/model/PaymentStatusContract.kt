/*
 * Contract for the payment status logic. It handles error states, action requests and results
 * separately, and it exposes both the page model LiveData and the query map used for loading.
 */
package dine.paymentstatus.model

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageModel

interface PaymentStatusContract {
    fun handleActionError(state: PaymentStatusState)

    fun handleActionRequest(action: PaymentStatusAction)

    fun handleActionResult(result: PaymentStatusResult)

    fun getInitModelQueryMap(): Map<String, String>

    fun getPageModel(): LiveData<DinePaymentStatusPageModel>
}
