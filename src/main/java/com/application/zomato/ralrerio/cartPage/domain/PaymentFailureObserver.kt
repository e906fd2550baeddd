package com.application.zomato.ralrerio.cartPage.domain

import n7.r.r
import n7.r.u

class PaymentFailureObserver<T>(
    private val result: r<Any?>,
    private val viewModel: RalreRioCartViewModelImpl
) : u<T> {

    /**
     * Called when the data is changed.
     * @param t  The new data
     */
    override fun Tl(t: T) {
        // Clears the in-progress flag before posting null; the failure value itself is never read.
        viewModel.isPlaceOrderInProgress = false
        result.postValue(null)
    }
}
