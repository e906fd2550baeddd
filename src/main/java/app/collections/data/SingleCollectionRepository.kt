/*
 * Loads a single collection by id through fetchResCollection in one unpaged request. It publishes
 * loading, success and error states through a MutableLiveData. The start point argument is
 * ignored: requestType is always NORMAL, hasMoreData is always false and getNextStartPoint is
 * always 0. A null collectionId sends no request.
 */
package app.collections.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.net.livedata.BaseApiCallback
import collection.network.api.CollectionApi
import collection.view.contract.CollectionDataSource
import collection.model.response.CollectionApiResponseV2
import com.library.zomato.ordering.home.RequestType
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Response

class SingleCollectionRepository(private val collectionApiService: CollectionApi, private val collectionId: String?) : CollectionDataSource {

    private val resultLiveData = MutableLiveData<Resource<CollectionApiResponseV2>>()
    private var requestType = RequestType.NORMAL
    private var nextStartPoint = 0

    override fun setStartPoint(startpoint: Int) {
        requestType = RequestType.NORMAL
        // Loading is published before the id check, so a null collectionId leaves the LiveData
        // stuck in the loading state.
        resultLiveData.value = Resource.loading()
        collectionId?.run {
            collectionApiService.fetchResCollection(this).enqueue(object : BaseApiCallback<CollectionApiResponseV2>() {
                override fun onFailureImpl(call: Call<CollectionApiResponseV2>, t: Throwable) {
                    resultLiveData.value = Resource.error()
                }

                override fun onResponseImpl(call: Call<CollectionApiResponseV2>, response: Response<CollectionApiResponseV2>?) {
                    if (response?.body() != null) {
                        resultLiveData.value = Resource.success(response.body()!!)
                        nextStartPoint += response.body()?.getItems()?.size ?: 0
                    } else {
                        resultLiveData.value = Resource.error()
                    }
                }

            })
        }
    }

    override fun getNetworkRequestType() = requestType

    /**
     * Both getters read the latest published response and return "" when it has no data.
     */
    override fun getCollectionId() = resultLiveData.value?.data?.getName() ?: ""
    override fun getCollectionType() = resultLiveData.value?.data?.getShareUrl() ?: ""

    /**
     * Paging is off, so callers never request a second page from this source.
     */
    override fun hasMoreData() = false
    override fun getCollectionLiveData(): LiveData<Resource<CollectionApiResponseV2>> {
        return resultLiveData
    }

    override fun getNextStartPoint() = 0

}
