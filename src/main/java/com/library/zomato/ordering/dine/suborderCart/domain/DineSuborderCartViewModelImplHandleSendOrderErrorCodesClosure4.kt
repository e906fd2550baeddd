/*
 * A shared, stateless callback whose invocation has no effect.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

object DineSuborderCartViewModelImplHandleSendOrderErrorCodesClosure4: () -> Unit {
    override fun invoke() {
        //Do nothing
    }
}
