/*
 * Translates the repository's resource stream into the mediator's list state. Loading and error
 * pass straight through, while a success is curated into snippet rows with the view model's footer
 * row appended.
 */
package com.application.zomato.genericHeaderFragmentComponents

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.search.autosuggest.mapping.SnippetRvCurator
import snippet.marker.SnippetMarker
import com.application.zomato.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Although generic over T, success data is cast to HomeListGenericResponse, so the source must
 * emit that type.
 */
class RvDataObserver<T>(private val mediator : MediatorLiveData<Resource<List<UniversalRvData>>>,private val owner : HomeListGenericHeaderVMRvDataClosure2) : Observer<Resource<T>>{
    override fun onChanged(input: Resource<T>) {
        when(input.status){
            Resource.Status.LOADING -> mediator.value = Resource.loading()
            // Only the message is kept; any data in the error resource is dropped.
            Resource.Status.ERROR -> mediator.value = Resource.error(input.message)
            Resource.Status.SUCCESS -> {
                // A success with null data leaves the mediator value unchanged; null results count
                // as an empty list.
                input.data?.let {
                    it as HomeListGenericResponse
                    (it.results ?: emptyList()).let { snippets ->
                        mediator.value = Resource.success(SnippetRvCurator.curateSnippets(
                            snippetResponseDataList = snippets.toList()
                        ).toMutableList().apply {
                            // The footer item, if any, goes after the curated snippets
                            owner.vm.run {
                                // The footer is passed as null when it is absent or its snippet
                                // data is not a SnippetMarker, and a null row is not added.
                                getRvDataFromFooterTypes((input.data as HomeListGenericResponse?)?.footer?.snippetData as? SnippetMarker).let {data->
                                    data?.let { add(it) }
                                }
                            }

                        })
                    }
                }
            }
        }
    }
}
