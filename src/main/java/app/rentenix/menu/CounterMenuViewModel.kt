/*
 * Holds one counter's menu as LiveData, plus per-item quantity and price maps and posted
 * count-and-price totals. fetchMenu starts the load, MenuCallback and MenuLoadRunnable fill the
 * maps and post the menu, and addItem stores a quantity before ItemAddRunnable updates the cart on
 * the executor. Each path that changes the maps ends in recalculateTotals.
 */
package app.rentenix.menu

import androidx.lifecycle.MutableLiveData
import app.utils.CollectionUtils
import app.ui.action.ActionData2
import app.faw.zalvorix.CartInteractor
import app.menu.remote.MenuFetcher
import com.library.tonguestun.faworderingsdk.menu.api.models.RenteNixAttributes
import com.library.tonguestun.faworderingsdk.menu.api.models.MenuResponse
import com.zomato.commons.network.Resource
import java.util.concurrent.Executor

class CounterMenuViewModel(
        var counterId: String,
        var repository: MenuFetcher,
        var executor: Executor) : ActionData2<ActionData2.ActionCallback?>() {

    val quantityMap: HashMap<String?, Int?> by lazy { HashMap<String?, Int?>() }
    val priceMap: HashMap<String?, Double?> by lazy { HashMap<String?, Double?>() }
    val menuResource = MutableLiveData<Resource<MenuResponse?>?>()
    var loaded = false
    val totals = MutableLiveData<Pair<Int?, Double?>?>()

    fun recalculateTotals() {
        var count = 0
        var countTotal = 0.0
        // Iterates a copy so executor tasks writing the map don't disturb the loop; with
        // quantities {a: 2, b: 0} and a price of 50.0 for a, totals become (2, 100.0), and an item
        // with no price adds 0.
        for ((key, value) in quantityMap.toMap()) {
            if (value!! > 0) {
                count += value
                val price: Double? = priceMap.get(key)
                countTotal += value.toDouble() * (price ?: 0.0)
            }
        }
        totals.postValue(Pair(count, countTotal))
    }

    fun addItem(itemId: String, quantity: Int, oldQuantity: Int) {
        // The quantity is stored at once on the caller's thread; the cart update and the totals
        // follow later on the executor.
        quantityMap.put(itemId, quantity)
        executor.execute(ItemAddRunnable(
                this,
                itemId,
                quantity,
                oldQuantity
        ))
    }

    fun indexOfCategory(category: String?): Int {
        val categories = menuResource.value?.data?.data?.attributes?.menuCategories
        // Returns the index of the first category whose name matches, or -1 when none match or no
        // menu is loaded.
        categories?.forEachIndexed { index, menuCategory ->
            if (menuCategory.category == category) {
                return index
            }
        }
        return -1
    }

    fun getCounterAttributes(): RenteNixAttributes? {
        return menuResource.value?.data?.data?.attributes
    }

    fun fetchMenu() {
        menuResource.value = Resource.loading()
        repository.fetchMenu(counterId, MenuCallback(this))
    }

    companion object {
        // Shared instance of the view model.
        var instance: CounterMenuViewModel? = null

        // Rebuilds the quantity and price maps from the items currently in the cart.
        fun populateCart(data: CounterMenuViewModel, response: MenuResponse) {
            // Only quantityMap is cleared; priceMap keeps the menu prices and is overwritten for
            // items found in the cart.
            data.quantityMap.clear()
            CartInteractor.instance!!
                    .cartItems
                    .filterNot { CollectionUtils.isNullOrEmpty(it.items) }.forEach { it ->
                        val items = it.items
                        items?.forEach {
                            if (it.quantity > 0) {
                                data.quantityMap.put(it.itemId, it.quantity)
                                data.priceMap.put(it.itemId, it.price)
                            }
                        }
                    }
        }
    }

}
