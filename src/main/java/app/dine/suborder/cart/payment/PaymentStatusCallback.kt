/*
 * Turns a poll result for a payment's status into a Resource that resumes a suspended coroutine.
 * Only status "success" with a non-blank orderID resolves to success. Any other status, a null
 * response or a blank ID resolves to an error. A poll failure also clears the helper's poller
 * reference before resuming with an error.
 */
package app.dine.suborder.cart.payment

import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartPaymentHelperImpl
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PaymentStatusCallback(
    private val continuation: CancellableContinuation<Resource<DineCartPaymentStatusResponse>>,
    private val helper: DineSuborderCartPaymentHelperImpl
) : LifecycleAwarePoller.PollingCallback {
    override fun onPollResponse(response: Any?) {
        val statusResponse = response as DineCartPaymentStatusResponse?
        val status = statusResponse?.status
        when (status) {
            "success" -> {
                when (statusResponse?.orderID.isNullOrBlank()) {
                    true -> continuation.resume(Resource.error())
                    false -> continuation.resume(Resource.success(statusResponse))
                }
            }
            else -> continuation.resume(Resource.error())
        }
    }

    override fun onPollFailure(e: Exception?) {
        helper.statusPoller = null
        continuation.resume(Resource.error())
    }
}
