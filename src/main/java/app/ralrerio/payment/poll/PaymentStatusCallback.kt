/*
 * Bridges poller callbacks to a suspended coroutine. Every outcome resumes the continuation
 * normally with a Resource and the attempt count, so the awaiting code receives errors as values,
 * not as exceptions. The count is read from the shared Ref at resume time, so it reflects whatever
 * the caller has written there by then.
 */
package app.ralrerio.payment.poll

import com.application.zomato.ralrerio.cartPage.domain.payment.RalreRioCartPaymentStatusResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class PaymentStatusCallback(
    val continuation: CancellableContinuation<Pair<Resource<RalreRioCartPaymentStatusResponse>, Int>>,
    val attempts: Ref.ObjectRef<Int>
) : LifecycleAwarePoller.PollingCallback {

    // Resumes with an error unless the payment succeeded and returned an order id
    override fun onPollResponse(result: Any?) {
        // A non-null result of any other type fails this cast.
        val response = result as RalreRioCartPaymentStatusResponse?
        val status = response?.status
        // The status must equal "success" exactly, so "SUCCESS" or a null status counts as a
        // failure.
        if (response == null || status != "success") {
            continuation.resumeWith(Result.success(Pair(Resource.error<RalreRioCartPaymentStatusResponse>(), attempts.element)))
            return
        }

        val orderId = response.orderID
        // A successful status with a blank or missing order id is still treated as an error.
        if (orderId.isNullOrBlank()) {
            continuation.resumeWith(Result.success(Pair(Resource.error<RalreRioCartPaymentStatusResponse>(), attempts.element)))
            return
        }

        continuation.resumeWith(Result.success(Pair(Resource.success(response), attempts.element)))
    }

    override fun onPollFailure(e: Exception?) {
        continuation.resumeWith(Result.success(Pair(Resource.error<RalreRioCartPaymentStatusResponse>(), attempts.element)))
    }
}
