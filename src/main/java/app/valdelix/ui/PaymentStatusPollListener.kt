/*
 * Bridges a polling callback to a suspended coroutine. It resumes the coroutine with a pair of a
 * status resource and the attempt count read from the shared reference at that moment. A success
 * needs the status "success" and a non-blank order id. Every other status, a null response and a
 * poll failure resume with an error.
 */
package app.valdelix.ui

import com.library.zomato.ordering.crystalrevolution.valdelix.ValdeLixStatusResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.polling.LifecycleAwarePoller
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class PaymentStatusPollListener(val continuation: CancellableContinuation<Pair<Resource<*>, Int?>>, val attemptCountRef: AtomicReference<Int?>) : LifecycleAwarePoller.PollingCallback {
    /**
     * A CancellableContinuation may be resumed only once, so each instance must see a single
     * response or failure.
     */
    override fun onPollResponse(data: Any?) {
        val statusResponse = data as ValdeLixStatusResponse?
        when (statusResponse?.status) {
            "success" -> {
                // A successful status without an order id is still reported as an error
                if (statusResponse?.orderID.isNullOrBlank())
                    continuation.resume(Resource.error<Any>(statusResponse?.message) to attemptCountRef.get())
                else continuation.resume(Resource.success(statusResponse) to attemptCountRef.get())
            }
            else -> continuation.resume(
                    Resource.error<Any>(statusResponse?.message) to attemptCountRef.get()
            )
        }

    }

    override fun onPollFailure(throwable: Exception?) {
        // The error has no message, and the exception is not passed on.
        continuation.resume(Resource.error<Any>() to attemptCountRef.get())
    }
}
