/*
 * Connects a CollectionDataSource to the collection screen. Paging calls go straight to the
 * repository, and bookmark changes broadcast through OrderRequestHub become one-shot events that
 * name the rows to refresh. On creation the ViewModel registers a WeakBookmarkListener wrapping
 * itself, and onCleared removes that wrapper. collectionResults holds an empty placeholder until
 * the first setNextStartPoint points it at the repository's LiveData.
 */
package app.collections.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics5.SingleLiveEvent
import app.ui.snippet.data.ToastPayload
import app.ui.snippet.toggle.TogglePayload
import app.rescard.data.HasRightToggleButton
import collection.view.contract.CollectionDataSource
import collection.view.contract.CollectionView
import collection.model.response.CollectionApiResponseV2
import app.home.observers.BookmarkStateListener
import app.home.observers.WeakBookmarkListener
import app.cache.OrderRequestHub
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.ToastType2ActionData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class CollectionViewModel(val iCollectionRepository: CollectionDataSource) : ViewModel(), CollectionView, BookmarkStateListener {

    /**
     * The hub is given this wrapper, not the ViewModel itself, and onCleared must remove this same
     * instance.
     */
    private var updateDispatcher = WeakBookmarkListener(this)
    private var updateEvents = SingleLiveEvent<Any>()
    override fun getUpdateItemEvent() = updateEvents as LiveData<Any>
    /**
     * Placeholder only. Observers that read getCollectionLiveData before the first
     * setNextStartPoint get this object, which never changes.
     */
    private var collectionResults: LiveData<Resource<CollectionApiResponseV2>> = MutableLiveData()

    init {
        OrderRequestHub.addListener(updateDispatcher)
    }

    override fun shouldUpdateItem(data: UniversalRvData, payload: Any?): Boolean {
        // A TogglePayload matches a row whose toggle id equals payload.id and also writes the new
        // selected state into that row. A ToastPayload must match both the toggle's uniqueId
        // against sourceId and its id against payload.id, and it changes nothing.
        when (payload) {
            is TogglePayload -> {
                val dataItem = data as? HasRightToggleButton ?: return false
                if (dataItem.rightToggleButton?.id != payload.id) {
                    return false
                }
                dataItem.rightToggleButton?.isSelected = payload.state
            }
            is ToastPayload -> {
                val dataItem = data as? HasRightToggleButton
                if (dataItem?.rightToggleButton?.uniqueId != payload.sourceId) {
                    return false
                }
                // This cast is reached only if the uniqueId check passed, and that check already
                // failed for any row that is not a HasRightToggleButton.
                if ((data as HasRightToggleButton).rightToggleButton?.id != payload.id) {
                    return false
                }
            }
            else -> return false
        }
        return true
    }

    override fun updateRestaurantBookmarkState(bookmark: Boolean, resId: Int, toastData: Any?, sourceId: String) {
        (toastData as? ToastType2ActionData)?.let {
            // When toast data of the expected type is present, the toast event is emitted before
            // the toggle event for the same restaurant.
            updateEvents.value = ToastPayload(it, resId.toString(), sourceId)
        }
        updateEvents.value = TogglePayload(bookmark, resId.toString())
    }


    override fun onCleared() {
        super.onCleared()
        OrderRequestHub.listeners.remove(updateDispatcher)
    }

    override fun setNextStartPoint(startpoint: Int) {
        iCollectionRepository.setStartPoint(startpoint)
        // Runs after the request starts, so the reference points at the repository LiveData that
        // already holds the loading state.
        collectionResults = iCollectionRepository.getCollectionLiveData()
    }

    override fun getCollectionLiveData(): LiveData<Resource<CollectionApiResponseV2>> {
        return collectionResults
    }

    override fun shouldfetchMoreData() = iCollectionRepository.hasMoreData()

    override fun getNextStartPoint() = iCollectionRepository.getNextStartPoint()

    override fun getNetworkRequestType() = iCollectionRepository.getNetworkRequestType()

    override fun getCollectionDataSource() = iCollectionRepository

}
