/*
 * Invoked with a throwable or with null, it cancels the held purchase task with cancel(true)
 * unless the task already reports itself cancelled.
 */
package com.application.zomato.pro.common.snippets.activationCodeBottomSheet

import app.pro.activation.PurchaseCallback

class ProActivationCodeFetcherImplMakePurchaseCallClosure2x2(
    @JvmField val task: PurchaseCallback
) : Function1<Throwable?, Unit> {

    override fun invoke(it: Throwable?) {
        if (!task.isCancelled) {
            task.cancel(true)
        }
    }
}
