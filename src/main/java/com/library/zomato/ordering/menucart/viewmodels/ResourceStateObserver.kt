/*
 * Observer that writes a resource's state into one of two live data shapes chosen by mode. Mode 0
 * posts a Boolean that is true only while loading, mode 1 posts an Int code, and any other mode
 * throws NullPointerException.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.zomato.commons.network.Resource

class ResourceStateObserver(val mode: Int, val liveData: Any) : Observer<Resource<*>?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(resource: Resource<*>?) {
        if (mode != 0) {
            if (mode != 1) {
                throw NullPointerException()
            }
            // 3 while loading without data, 1 on error, 0 otherwise
            (liveData as MediatorLiveData<Int>).value = if (resource?.status == Resource.Status.LOADING && resource?.data == null) {
                3
            } else if (resource?.status == Resource.Status.ERROR) {
                1
            } else {
                0
            }
            return
        }
        (liveData as MediatorLiveData<Boolean>).value = resource?.status == Resource.Status.LOADING
    }
}
