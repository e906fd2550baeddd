/*
 * Turns each loading, error or success resource into the mediator live data. A success carries a
 * pair of the clicked story id and the stories response, so observers know which story was opened.
 * On success the story collections are also saved to the database, after the value is set.
 */
package com.library.zomato.ordering.home

import androidx.lifecycle.Observer
import com.library.zomato.ordering.aldaNor.data.AldaNorResponseData
import com.zomato.commons.network.Resource
import androidx.lifecycle.MediatorLiveData

class StoriesObserver(
    private val liveData: MediatorLiveData<Resource<Pair<String, AldaNorResponseData?>?>>,
    private val viewmodel: HomeListViewModel,
) : Observer<Resource<*>> {

    override fun onChanged(resource: Resource<*>) {
        when (resource.status) {
            Resource.Status.ERROR -> liveData.setValue(Resource.error())
            Resource.Status.SUCCESS -> {
                (resource.data as AldaNorResponseData?)?.let {
                    liveData.setValue(
                        Resource.success(
                            Pair(viewmodel.clickedZStoryId.orEmpty(), it)
                        )
                    )
                    viewmodel.saveZStoryInDb(it.storyCollections)
                } ?: run {
                    liveData.setValue(Resource.error())
                }
            }
            Resource.Status.LOADING -> liveData.setValue(Resource.loading())
        }
    }
}
