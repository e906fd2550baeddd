/*
 * Keeps page data as a resource in LiveData, which starts in the loading state. provideData posts
 * the starter page as success when one was given. Otherwise it posts loading again. dataIfSuccess
 * reads the current value.
 */
package com.library.zomato.ordering.fullScreenVideoType1.data

import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.library.zomato.ordering.utils.NonNullMutableLiveData
import com.zomato.commons.network.Resource

class FullScreenVideoPlayer0Repository(private val starter: FullScreenVideoPageData? = null) {

    val data = NonNullMutableLiveData(Resource.loading<FullScreenVideoPageData>())

    /**
     * Null unless the status is SUCCESS. For example, it is null straight after construction.
     */
    val dataIfSuccess: FullScreenVideoPageData?
        get() = if (data.value.status == Resource.Status.SUCCESS) data.value.data else null

    private fun fetchFromCache(data: FullScreenVideoPageData) {
        this.data.postValue(Resource.success(data))
    }

    private fun fetchFromNetwork() {
        data.postValue(Resource.loading())
    }

    fun provideData() {
        when {
            starter != null -> fetchFromCache(starter)
            else -> fetchFromNetwork()
        }
    }

    fun onDestroy() {

    }
}
