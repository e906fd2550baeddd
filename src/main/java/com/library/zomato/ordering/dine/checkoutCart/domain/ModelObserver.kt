/*
 * Forwards each observed value into a mediator live data as a page model. A value of any other
 * type fails the cast and throws ClassCastException.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class ModelObserver<T>(val liveData: MediatorLiveData<DineCheckoutCartPageModel>) : Observer<T> {
    override fun onChanged(t: T) {
        liveData.postValue(t as DineCheckoutCartPageModel)
    }
}
