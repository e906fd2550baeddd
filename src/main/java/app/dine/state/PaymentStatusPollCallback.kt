/*
 * Turns each poll outcome into a Resource for a suspended coroutine. Only a
 * DineCartPaymentStatusResponse with status "success" and a non-blank order id resumes with
 * success. Any other result, including one of another type, resumes with error. A poll failure
 * also clears the helper's pollRequest before resuming with error.
 */
package app.dine.state

import com.library.zomato.ordering.dine.checkoutCart.domain.DineCheckoutCartPaymentHelperImpl
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentStatusResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import kotlinx.coroutines.CancellableContinuation

class PaymentStatusPollCallback(val continuation: CancellableContinuation<Resource<DineCartPaymentStatusResponse>>, val paymentHelper: DineCheckoutCartPaymentHelperImpl) : LifecycleAwarePoller.PollingCallback {
    override fun onPollResponse(result: Any?) {
        val statusResponse = result as? DineCartPaymentStatusResponse
        val status = statusResponse?.status
        if (status != "success") {
            continuation.resumeWith(Result.success(Resource.error()))
            return
        }
        val paidOrderId = statusResponse.orderID
        // The check is true for a null id, since null != false, and for a blank one, so both
        // resume with error.
        if (paidOrderId?.let { it.isBlank()}
            != false) {
            continuation.resumeWith(Result.success(Resource.error()))
        } else {
            continuation.resumeWith(Result.success(Resource.success(statusResponse)))
        }
    }

    override fun onPollFailure(e: Exception?) {
        paymentHelper.pollRequest = null
        continuation.resumeWith(Result.success(Resource.error()))
    }
}
