/*
 * An observer that forwards each value it receives to a mediator live data by posting, so it may
 * be called from any thread.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class PageModelObserver<T>(
    private val liveData: MediatorLiveData<DineSuborderCartPageModel>,
) : Observer<T> {
    override fun onChanged(t: T) {
        // The cast is checked at runtime, so a value that is not a cart page model throws here.
        liveData.postValue(t as DineSuborderCartPageModel)
    }

}
