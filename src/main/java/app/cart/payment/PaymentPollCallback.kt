/*
 * Bridges LifecycleAwarePoller results into a suspended coroutine. Every poll response or failure
 * resumes the continuation with a Resource plus whatever resultRef holds at that moment. Only a
 * success status with a non-blank order id yields a success resource.
 */
package app.cart.payment

import app.common.ui.PaymentStatusData
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class PaymentPollCallback(
    private val continuation: CancellableContinuation<Pair<Resource<PaymentStatusData>, Int?>>,
    private val resultRef: Ref.ObjectRef<Int?>
    ) : LifecycleAwarePoller.PollingCallback {

    override fun onPollResponse(result: Any?) {
        val data = result as? PaymentStatusData
        // A null result, or one that is not PaymentStatusData, leaves data null, so this
        // comparison fails and an error is reported.
        if (data?.status != "success") {
            continuation.resumeWith(Result.success(Pair(Resource.error(), resultRef.element)))
        } else {
            val orderId = data.orderID
            if (orderId.isNullOrBlank()) {
                // A successful status without an order id is treated as a failure
                continuation.resumeWith(Result.success(Pair(Resource.error(), resultRef.element)))
            } else {
                continuation.resumeWith(Result.success(Pair(Resource.success(data), resultRef.element)))
            }
        }
    }

    override fun onPollFailure(exception: Exception?) {
        continuation.resumeWith(Result.success(Pair(Resource.error(), resultRef.element)))
    }
}
