/*
 * When invoked, with or without an error, stops the helper's status poller and sets it to null, so
 * a repeat call is a no-op.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

class DineSuborderCartPaymentHelperImplPollPaymentStatusInlinedSuspendCancellableCoroutineLambda2(private val impl: DineSuborderCartPaymentHelperImpl) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        impl.statusPoller?.explicitStop()
        impl.statusPoller = null
    }
}
