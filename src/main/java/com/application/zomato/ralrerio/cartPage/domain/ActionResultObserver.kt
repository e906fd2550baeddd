package com.application.zomato.ralrerio.cartPage.domain

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class ActionResultObserver<T>(
    private val result: MediatorLiveData<in Nothing?>,
    private val viewModel: RalreRioCartViewModelImpl
) : Observer<T> {

    /**
     * Called when the data is changed.
     * @param t  The new data
     */
    override fun onChanged(t: T) {
        // Clears the in-progress flag before posting null, so observers see completion after the
        // flag is reset.
        viewModel.isPlaceOrderInProgress = false
        result.postValue(null)
    }
}
