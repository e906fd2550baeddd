/*
 * Takes the status from each observed Resource and posts it wrapped in a ConsumableEvent; a null
 * resource or a null status posts nothing and leaves the last value in place.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.analytics5.ConsumableEvent
import com.zomato.commons.network.Resource

class ResourceStatusObserver<T>(
    private val statusLiveData: MediatorLiveData<ConsumableEvent<Resource.Status>>
) : Observer<T> {
    override fun onChanged(value: T) {
        val resource = value as Resource<*>?
        resource?.status?.let {
            statusLiveData.value = ConsumableEvent(it)
        }
    }
}
