package com.application.zomato.ralrerio.cartPage.domain

import androidx.lifecycle.MediatorLiveData as r
import androidx.lifecycle.Observer as u

class VoidResultObserver<T>(
    private val result: r<in Nothing?>,
    private val viewModel: RalreRioCartViewModelImpl
) : u<T> {

    /**
     * Called when the data is changed.
     * @param t  The new data
     */
    override fun onChanged(t: T) {
        // Clears the in-progress flag before posting null, so another order attempt is allowed
        // whatever value arrived.
        viewModel.isPlaceOrderInProgress = false
        result.postValue(null)
    }
}
