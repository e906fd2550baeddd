/*
 * Holds the payment API and the shared retry result. The callback and the view model write
 * mutableResult, while observers read the same object through the read-only result property.
 */
package x9.a.h.w.retry.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.wrapper.ResponseWrapper
import app.payment.api.PaymentApi
import payments.zomato.network.Resource
import payments.zomato.paymentkit.paymentmethods.models.RetryPaymentResponse

class RetryPaymentRepository(val paymentsService: PaymentApi) {
    val mutableResult = MutableLiveData<Resource<ResponseWrapper<RetryPaymentResponse>>>()
    val result: LiveData<Resource<ResponseWrapper<RetryPaymentResponse>>> = mutableResult
}
