package com.library.zomato.ordering.dine.checkoutCart.domain

import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageModel
import androidx.lifecycle.MediatorLiveData as r
import androidx.lifecycle.Observer as u

/**
 * Casts each emitted value, so only page models may be observed.
 */
class ModelObserver<T>(val liveData: r<DineCheckoutCartPageModel>) : u<T> {
    override fun onChanged(t: T) {
        liveData.postValue(t as DineCheckoutCartPageModel)
    }
}
