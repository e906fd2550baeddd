/*
 * Turns one polling result into the resumption of a suspended coroutine. Each poll response or
 * failure resumes the continuation with a pair: a Resource, and the attempt count read from the
 * shared reference at that moment. A response counts as a success only when its status equals
 * "success" and its orderID is not blank.
 */
package app.tips.cart

import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlin.Pair
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

/**
 * Callbacks for the poller that resume the continuation with the payment status result
 * and the current attempt count.
 */
class PaymentStatusPollCallback(
        private val continuation: CancellableContinuation<Pair<Resource<TipsPaymentStatusResponse>, Int?>>,
        private val attemptsRef: Ref.ObjectRef<Int?>
) : LifecycleAwarePoller.PollingCallback {

    override fun onPollResponse(p0: Any?) {
        val result = p0 as TipsPaymentStatusResponse?
        with(result) {
            // A null response fails both checks, so it becomes an error with a null message.
            if (result?.status != "success" || result?.orderID.isNullOrBlank()) {
                continuation.resume(Pair(
                        Resource.error<TipsPaymentStatusResponse>(result?.message),
                        attemptsRef.element))
            } else {
                continuation.resume(Pair(Resource.success(result), attemptsRef.element))
            }
        }
    }

    override fun onPollFailure(p0: Exception?) {
        // A poll failure gives an error that carries no message.
        continuation.resume(Pair(Resource.error<TipsPaymentStatusResponse>(), attemptsRef.element))
    }
}
