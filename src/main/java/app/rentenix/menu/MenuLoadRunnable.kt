/*
 * Processes a fetched menu on the executor: records each item's menu price, lets populateCart
 * overwrite it with cart quantities and prices, then posts the menu, marks it loaded and posts
 * totals.
 */
package app.rentenix.menu

import com.library.tonguestun.faworderingsdk.menu.api.models.MenuResponse
import com.zomato.commons.network.Resource

class MenuLoadRunnable(val owner: MenuCallback, val response: MenuResponse) : Runnable {
    override fun run() {
        val data = owner.viewModel
        val instance = CounterMenuViewModel.instance
        response.data?.attributes?.menuCategories?.forEach {
            it.itemsContainer?.items?.forEach {
                // Items without an id share the empty-string key.
                val foodId = it.id ?: ""
                val price = it.attributes?.price ?: 0.0
                data.priceMap.put(foodId, price)
            }
        }
        CounterMenuViewModel.populateCart(data, response)
        data.menuResource.postValue(Resource.success(response))
        data.loaded = true
        data.recalculateTotals()
    }
}
