/*
 * Adapts purchase callbacks to a suspended coroutine. Success with an order resumes it with that
 * order, while failure or a null order resumes it with an exception.
 */
package app.pro.activation

import app.purchase.PurchaseCallbackBase
import com.application.zomato.red.data.PurchaseOrder
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class PurchaseCallback(val continuation: CancellableContinuation<PurchaseOrder>) : PurchaseCallbackBase() {
    override fun onSuccess(purchaseOrder: PurchaseOrder?) {
        // The isActive check skips resuming once the coroutine is cancelled or already resumed.
        if (continuation.isActive) {
            if (purchaseOrder != null) {
                continuation.resumeWith(Result.success(purchaseOrder))
            } else {
                continuation.resumeWithException(Throwable("Make purchase call failed"))
            }
        }
    }

    override fun onFailure() {
        if (continuation.isActive) {
            continuation.resumeWithException(Throwable("Make purchase call failed"))
        }
    }

    /**
     * A cancel leaves the continuation suspended.
     */
    override fun onCancel() {
        // Do nothing
    }
}
