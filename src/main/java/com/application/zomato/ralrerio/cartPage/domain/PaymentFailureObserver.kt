package com.application.zomato.ralrerio.cartPage.domain

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class PaymentFailureObserver<T>(
    private val result: MediatorLiveData<in Nothing?>,
    private val viewModel: RalreRioCartViewModelImpl
) : Observer<T> {

    /**
     * Called when the data is changed.
     * @param t  The new data
     */
    override fun onChanged(t: T) {
        // Clears the in-progress flag before posting null; the failure value itself is never read.
        viewModel.isPlaceOrderInProgress = false
        result.postValue(null)
    }
}
