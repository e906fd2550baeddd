/*
 * Sets the live data to true only when the view model requires an address and the resource is not
 * loading. A null resource counts as not loading.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.zomato.commons.network.Resource

class EnabledLoadingObserver(val liveData: MediatorLiveData<Boolean>,
                             val model: CartFragmentViewModel) : Observer<Resource<*>?> {

    override fun onChanged(resource: Resource<*>?) {
        liveData.value = model.isAddressRequired && resource?.status != Resource.Status.LOADING
    }
}
