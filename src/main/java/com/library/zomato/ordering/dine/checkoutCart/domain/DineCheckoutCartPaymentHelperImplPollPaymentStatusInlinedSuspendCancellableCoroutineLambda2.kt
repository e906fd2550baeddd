/*
 * Cancellation callback that stops the helper's running poll request, if any, and clears the field
 * so it is not reused.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

class DineCheckoutCartPaymentHelperImplPollPaymentStatusInlinedSuspendCancellableCoroutineLambda2(val impl: DineCheckoutCartPaymentHelperImpl) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        impl.pollRequest?.explicitStop()
        impl.pollRequest = null
    }
}
