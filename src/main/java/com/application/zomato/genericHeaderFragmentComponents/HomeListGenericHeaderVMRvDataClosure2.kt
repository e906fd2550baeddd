/*
 * Builds a fresh MediatorLiveData on each call, subscribed to the repository's response LiveData,
 * with RvDataObserver turning every emission into loading, error or curated list states.
 */
package com.application.zomato.genericHeaderFragmentComponents

import androidx.lifecycle.MediatorLiveData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class HomeListGenericHeaderVMRvDataClosure2(val vm : HomeListGenericHeaderVM) : Function0<MediatorLiveData<Resource<List<UniversalRvData>>>> {
    override fun invoke(): MediatorLiveData<Resource<List<UniversalRvData>>> {
        val mediator = MediatorLiveData<Resource<List<UniversalRvData>>>()
        mediator.addSource(vm.homeListGenericRepo.getResponseLiveData(), RvDataObserver(mediator,this))
        return mediator
    }
}
