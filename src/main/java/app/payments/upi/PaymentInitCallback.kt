/*
 * Retrofit callback for a payment init call that maps the wrapped response's status code onto
 * PaymentInitListener. Code 0 reports success with an empty message, 1 and unknown codes show the
 * message, and 2 starts status polling for orderId. A missing body or inner response is handled as
 * a failure.
 */
package app.payments.upi

import app.network.BaseApiCallback
import app.payments.status.error.PaymentErrorResponse.ResponseWrapper
import retrofit2.Call
import retrofit2.Response

class PaymentInitCallback(
    private val listener: PaymentInitListener?,
    private val orderId: String?
) : BaseApiCallback<ResponseWrapper>() {

    override fun onFailureImpl(call: Call<ResponseWrapper>, t: Throwable?) {
        // A null throwable or null message becomes an empty error string.
        listener?.showError(t?.message ?: "")
    }

    override fun onResponseImpl(call: Call<ResponseWrapper>, response: Response<ResponseWrapper>) {
        response.body()?.response?.let { erroredResponse ->
            val errorMsg = erroredResponse.getMessage()
            when (erroredResponse.getStatusCode()) {

                0 ->
                    listener?.onVerificationSuccess(orderId, "")

                1 ->
                    listener?.showError(errorMsg)

                2 ->
                    listener?.createAndProceedToStatusPolling(orderId, errorMsg)

                else ->
                    listener?.showError(erroredResponse.getMessage())
            }
        } ?: onFailureImpl(call, null)
    }

}
