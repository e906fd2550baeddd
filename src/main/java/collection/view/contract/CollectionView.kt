/*
 * Contract for a view that shows a collection. It reaches its data source, exposes its response
 * LiveData, request type and start point, and decides whether to fetch more. getUpdateItemEvent
 * may return null, and shouldUpdateItem checks one list item against an event that may itself be
 * null.
 */
package collection.view.contract

import androidx.lifecycle.LiveData
import collection.model.response.CollectionApiResponseV2
import com.library.zomato.ordering.home.RequestType
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface CollectionView {
    fun getCollectionDataSource(): CollectionDataSource
    fun getNextStartPoint(): Int
    fun setNextStartPoint(newPoint: Int)
    fun getCollectionLiveData(): LiveData<Resource<CollectionApiResponseV2>>
    fun getNetworkRequestType(): RequestType
    fun shouldfetchMoreData(): Boolean
    fun getUpdateItemEvent(): LiveData<Any>?
    fun shouldUpdateItem(data: UniversalRvData, event: Any?): Boolean
}
