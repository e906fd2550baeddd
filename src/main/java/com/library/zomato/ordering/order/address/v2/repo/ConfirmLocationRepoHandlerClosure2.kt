/*
 * Function object where each invocation builds a new Handler on the calling thread's Looper.
 */
package com.library.zomato.ordering.order.address.v2.repo

import android.os.Handler

object ConfirmLocationRepoHandlerClosure2 : Function0<Handler> {
    override fun invoke(): Handler {
        return Handler()
    }
}
