/*
 * Loads a user collection's details page by page from CollectionApi and publishes each state
 * (loading, success, error) through one MutableLiveData that callers observe. setStartPoint sends
 * the request, and its callback updates the LiveData and the running nextStartPoint count.
 * hasMoreData compares that count with the restaurant total in the latest response. requestType
 * records whether the last call was a first load or a load-more. Without a
 * CollectionBundleDataClass no request is sent and the LiveData keeps its value.
 */
package app.collections.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.net.livedata.BaseApiCallback
import app.config.token.NetworkUtils
import app.utils.Prefs
import collection.network.api.CollectionApi
import collection.view.contract.CollectionDataSource
import collection.model.response.CollectionApiResponseV2
import com.application.zomato.collections.v14.models.CollectionBundleDataClass
import com.library.zomato.ordering.home.RequestType
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Response

class CollectionRepositoryImpl(private val collectionApiService: CollectionApi, private val collectionData: CollectionBundleDataClass?) : CollectionDataSource {

    private val resultLiveData = MutableLiveData<Resource<CollectionApiResponseV2>>()
    private var requestType = RequestType.NORMAL
    /**
     * Number of items received so far, used as the offset of the next page.
     */
    private var nextStartPoint = 0

    override fun setStartPoint(startpoint: Int) {
        // A positive offset marks a LOAD_MORE; 0 or a negative value marks a NORMAL load. This is
        // set even when collectionData is null and no request follows.
        requestType = when {
            startpoint > 0 -> RequestType.LOAD_MORE
            else -> RequestType.NORMAL
        }
        collectionData?.run {
            resultLiveData.value = Resource.loading()
            // entityId and entityType fall back to the bundle's location when unset. isAd is sent
            // as 1 only when it is exactly true, so null sends 0.
            collectionApiService.fetchUserCollectionDetails(collectionId, cityId, entityId
                    ?: location?.entityId,
                    entityType ?: location?.entityType, location?.entityLatitude, location?.entityLongitude, NetworkUtils.getVersionMap(), if (isAd == true) 1 else 0, moreInfo,
                    Prefs.getInt("uid", 0), startpoint, collectionCount, entityString, bannerId,
                    slotId, ucShareHash, deeplinkQuery, adsTrackingSource)
                    .enqueue(object : BaseApiCallback<CollectionApiResponseV2>() {
                        override fun onFailureImpl(call: Call<CollectionApiResponseV2>, t: Throwable) {
                            resultLiveData.value = Resource.error()
                        }

                        override fun onResponseImpl(call: Call<CollectionApiResponseV2>, response: Response<CollectionApiResponseV2>?) {
                            if (response?.body() != null) {
                                resultLiveData.value = Resource.success(response.body()!!)
                                // A first-page response resets the count before adding to it, so a
                                // reload does not stack onto old totals. For example, start 0
                                // returning 10 items and then start 10 returning 10 items leaves
                                // the count at 20.
                                if (startpoint <= 0) nextStartPoint = 0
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
     * Both getters read the latest published response and return "" when the value or its data is
     * null.
     */
    override fun getCollectionId() = resultLiveData.value?.data?.getName() ?: ""
    override fun getCollectionType() = resultLiveData.value?.data?.getShareUrl() ?: ""

    override fun hasMoreData(): Boolean {
        resultLiveData.value?.data?.let {
            // Example: 20 items received against 45 restaurants gives true. A null restaurant
            // count throws here because of the !!.
            return nextStartPoint < it.getNumRestaurants()!!
        } ?: return false
    }

    override fun getCollectionLiveData(): LiveData<Resource<CollectionApiResponseV2>> {
        return resultLiveData
    }

    override fun getNextStartPoint() = nextStartPoint


    companion object

}
