package com.library.zomato.ordering.dine.checkoutCart.domain

import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageModel
import n7.r.r
import n7.r.u

/**
 * Casts each emitted value, so only page models may be observed.
 */
class ModelObserver<T>(val liveData: r<DineCheckoutCartPageModel>) : u<T> {
    override fun Tl(t: T) {
        liveData.postValue(t as DineCheckoutCartPageModel)
    }
}
