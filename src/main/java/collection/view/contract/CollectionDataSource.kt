/*
 * Supplies a collection screen with its data: the id and type, a LiveData of Resource-wrapped
 * responses and the request type. It also holds paging state, which hasMoreData and
 * getNextStartPoint report and setStartPoint updates for the next fetch.
 */
package collection.view.contract

import androidx.lifecycle.LiveData
import collection.model.response.CollectionApiResponseV2
import com.library.zomato.ordering.home.RequestType
import com.zomato.commons.network.Resource

interface CollectionDataSource {
    fun getCollectionType(): String
    fun getCollectionLiveData(): LiveData<Resource<CollectionApiResponseV2>>
    fun getNetworkRequestType(): RequestType
    fun getCollectionId(): String
    fun hasMoreData(): Boolean
    fun getNextStartPoint(): Int
    fun setStartPoint(startPoint: Int)
}
