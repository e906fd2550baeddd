/*
 * Loads a GlobalSearchResponse through a FavouritesFetcher and pairs it with quantities read from
 * the shared cart. fetchFavourites sets a loading state, then on success hands the response to
 * processResponse, which on the executor rebuilds quantityMap from CartInteractor's cart items and
 * posts both the response and a (count, price) total. Callers read resultLiveData for the response
 * and quantityLiveData for totals, and may rerun processResponse with the cached response when the
 * cart changes. The companion maps a quantity change to an add or remove analytics event.
 */
package com.library.tonguestun.faworderingsdk.favourites

import androidx.lifecycle.MutableLiveData
import f.b.analytics.FwAnalytics
import app.utils.CollectionUtils
import app.network.Callback
import app.faw.zalvorix.CartInteractor
import app.faw.zalvorix.CartOperations
import app.menu.db.MenuItem2 as CartMenuItem
import app.favourites.FavouritesFetcher
import com.library.tonguestun.faworderingsdk.baseclasses.ItemAddSource
import com.library.tonguestun.faworderingsdk.globalsearch.api.models.GlobalSearchResponse
import com.zomato.commons.network.Resource
import java.util.concurrent.Executor

class FavouritesRepository(
    private val favouritesFetcher: FavouritesFetcher,
    val executor: Executor,
    val menuInteractor: CartOperations
) {
    /**
     * Holds loading, success or error; within this class success is only posted by
     * processResponse, after quantityMap is rebuilt.
     */
    val resultLiveData = MutableLiveData<Resource<GlobalSearchResponse>>()
    /**
     * Cleared and filled on the executor while holding the map's own lock.
     */
    val quantityMap: HashMap<String, Int> by lazy { HashMap<String, Int>() }
    /**
     * First is the total unit count across the cart, second the sum of quantity times price.
     */
    val quantityLiveData = MutableLiveData<Pair<Int, Double>>()

    fun processResponse(response: GlobalSearchResponse) {
        // The lock keeps readers of quantityMap from seeing it half rebuilt; postValue is used
        // below because this block runs on the executor thread.
        executor.execute { synchronized(quantityMap) {
            quantityMap.clear()
            var count = 0
            var price = 0.0
            // Sections with null or empty item lists are skipped, and only positive quantities
            // enter the map, so an item with quantity 0 is absent rather than stored as 0.
            CartInteractor.getInstance()!!.getCartItems()
                .filter { !CollectionUtils.isNullOrEmpty(it.items) }
                .forEach { section ->
                    section.items?.forEach {
                        if (it.quantity > 0) {
                            quantityMap[it.itemId] = it.quantity
                            count += it.quantity
                            // Example: 2 of an item at 45.5 and 1 at 30 give count 3 and price
                            // 121.0.
                            price += it.quantity * it.price
                        }
                    }
                }
            // The response is posted before the totals, both from the same run.
            resultLiveData.postValue(Resource.success(response))
            quantityLiveData.postValue(Pair(count, price))
        } }
    }

    fun fetchFavourites() {
        // setValue, unlike postValue, must be called on the main thread.
        resultLiveData.value = Resource.loading()
        favouritesFetcher.fetchFavourites(object : Callback<GlobalSearchResponse?> {
            override fun onFailure(e: Throwable?) {
                resultLiveData.value = Resource.error(e?.message)
            }

            override fun onSuccess(response: GlobalSearchResponse?) {
                // A null body is treated as a failure with a null message.
                if (response != null) processResponse(response) else onFailure(null)
            }
        })
    }

    /** The quantity change of [menuId] at [counterId] sent as the companion's sendQuantityAnalytics does. */
    fun sendQuantityAnalytics(menuId: String, counterId: String, newQuantity: Int, oldQuantity: Int, menuItem: CartMenuItem?) =
        sendQuantityAnalytics(this, counterId, menuId, newQuantity, oldQuantity, menuItem)

    companion object {

        internal fun sendQuantityAnalytics(
            repository: FavouritesRepository,
            counterId: String,
            menuId: String,
            newQuantity: Int,
            oldQuantity: Int,
            menuItem: CartMenuItem?
        ) {

            // Without a menu item the event still goes out with an empty category and name, veg
            // type -1 and price 0.0.
            val itemCategory = menuItem?.category ?: ""
            val itemName = menuItem?.itemName ?: ""
            val itemType = menuItem?.vegType ?: -1
            val itemPrice = menuItem?.price ?: 0.0

            // Only the direction counts: going from 1 to 3 tracks one add event, not two, and
            // equal quantities track nothing.
            if (newQuantity > oldQuantity) {
                FwAnalytics
                    .trackAddItem(
                        "",
                        counterId,
                        menuId,
                        itemCategory,
                        itemName,
                        itemType,
                        ItemAddSource.ADDED_FROM_QUICK_ORDER.value,
                        itemPrice
                    )
            } else if (newQuantity < oldQuantity) {
                FwAnalytics
                    .trackRemoveItem(
                        "",
                        counterId,
                        menuId,
                        itemCategory,
                        itemName,
                        itemType,
                        ItemAddSource.ADDED_FROM_QUICK_ORDER.value,
                        itemPrice
                    )
            }
        }

    }

}
