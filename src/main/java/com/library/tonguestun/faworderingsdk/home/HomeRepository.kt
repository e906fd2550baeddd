package com.library.tonguestun.faworderingsdk.home

import androidx.lifecycle.MutableLiveData
import com.library.tonguestun.faworderingsdk.baseclasses.ItemAddSource
import com.library.tonguestun.faworderingsdk.globalsearch.api.models.GlobalSearchResponseContainer
import com.library.tonguestun.faworderingsdk.home.models.HomeResponseContainer
import com.zomato.commons.network.Resource
import f.b.analytics.FwAnalytics
import app.analytics5.SingleLiveEvent
import app.ui.action.ActionData2
import app.home.observers2.CafeCounterUpdateTask
import app.home.observers2.CartQuantitySyncTask
import app.home.observers2.HomeResponseCallback
import app.home.data.HomeDataSource
import app.location.storage.LocationStorage
import app.faw.zalvorix.CartOperations
import app.menu.db.MenuItem2
import java.util.concurrent.Executor

/**
 * Home data source that also keeps a local map of item quantities for the cart.
 */
class HomeRepository(val dataFetcher: HomeDataSource, val executor: Executor,
                     val menuInteractor: CartOperations) : ActionData2<ActionData2.ActionCallback>() {
    val homeLiveData = MutableLiveData<Resource<HomeResponseContainer>>()
    var pageNumber = 1
    /**
     * Item id to quantity; cleared on every home fetch and refilled by the background sync task.
     */
    val quantityMap by lazy { hashMapOf<String, Int>() }
    val quantityChangeLiveData = SingleLiveEvent<String>()
    var lastSearchResponse:GlobalSearchResponseContainer ?= null
    /** Asks the home page to open the favourites (quick order) list. */
    val locationEvent = SingleLiveEvent<String>()
    /** The callback of the running home request; the view model drops it when it is cleared. */
    var callback: HomeResponseCallback? = null
    /** Set once the view model is cleared; no further home request is started then. */
    var isCleared = false

    /**
     * Order matters: loading is posted and the map cleared before the sync task and network call
     * start, so stale quantities never mix with the new response.
     */
    fun fetchHomeData() {
        if (isCleared) return
        homeLiveData.value = Resource.loading()
        executor.execute { quantityMap.clear() }
        executor.execute(CartQuantitySyncTask(this))
        // Reads the saved location on each fetch; a null building passes a null id to the loader.
        val responseCallback = HomeResponseCallback(this)
        callback = responseCallback
        dataFetcher.loadHomeData(pageNumber, LocationStorage().loadSavedLocation().building?.id,
            responseCallback)
    }

    /**
     * Sets the item's cart quantity off the main thread (the task adds or removes it in the cart
     * and records it in the quantity map); oldQuantity is the count it had before.
     */
    fun addItem(quantity: Int, itemId: String, counterId: String, oldQuantity: Int) {
        executor.execute(CafeCounterUpdateTask(this, quantity, itemId, counterId, oldQuantity))
    }

    /**
     * A quantity change fires one analytics event and an unchanged quantity fires none; e.g. prev
     * 2, current 1 calls trackAddItem, prev 1, current 2 calls trackRemoveItem.
     */
    fun onItemQuantityChanged(renteNixId: String, itemId: String, prevQty: Int,
                        currentQty: Int, currentItem: MenuItem2?){
        val event = FwAnalytics
        // Used when the item is unknown, together with empty name and category and a 0.0 price.
        val vegType = -1
        val itemName = currentItem?.itemName ?: ""
        val categoryName = currentItem?.category ?: ""
        if(prevQty > currentQty){
            event.trackAddItem("",renteNixId, itemId, categoryName, itemName,
                    currentItem?.vegType ?: vegType, ItemAddSource.ADDED_FROM_HOME_PAGE.value, currentItem?.price ?: 0.0)
        }else if(prevQty < currentQty){
            event.trackRemoveItem("",renteNixId, itemId, categoryName, itemName,
                    currentItem?.vegType ?: vegType, ItemAddSource.ADDED_FROM_HOME_PAGE.value, currentItem?.price ?: 0.0)
        }
    }
}
