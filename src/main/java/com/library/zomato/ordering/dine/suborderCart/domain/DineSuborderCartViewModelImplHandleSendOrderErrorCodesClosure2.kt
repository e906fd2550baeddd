/*
 * A shared, stateless callback whose invocation has no effect.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

object DineSuborderCartViewModelImplHandleSendOrderErrorCodesClosure2: () -> Unit {
    override fun invoke() {
        //Do Nothing
    }
}
