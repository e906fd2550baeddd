/*
 * Applies one item's quantity change to the home repository and the cart. A quantity of zero or
 * less removes the item. A positive quantity rebuilds the counter and item from the repository's
 * last search response and adds them to the cart. In both cases the new quantity goes into the
 * quantity map.
 */
package app.home.observers2

import app.faw.zalvorix.CartInteractor
import app.menu.db.Counter
import app.menu.db.MenuItem2
import com.library.tonguestun.faworderingsdk.home.HomeRepository

class CafeCounterUpdateTask(
        private val repository: HomeRepository,
        private val quantity: Int,
        private val itemId: String,
        private val counterId: String,
        private val itemQty: Int
) : Runnable {

    override fun run() {
        if (quantity <= 0) {
            val menuItem = CartInteractor.getInstance()!!.getMenuItem(itemId)
            repository.menuInteractor.removeItem(itemId)
            repository.onItemQuantityChanged(itemId, counterId, quantity, itemQty, menuItem)
        } else {
            var counter: Counter? = null
            var menuItem: MenuItem2? = null
            val lastSearchResponse = repository.lastSearchResponse

            // If several counters share the id, the last one wins; missing fields default to empty
            // strings or zero tax.
            lastSearchResponse?.foodCounters?.data?.filter { it.id == counterId }?.forEach {
                val name = it.attributes?.name ?: ""
                val imgUrl = it.attributes?.image ?: ""
                val vendorName = it.attributes?.vendorName ?: ""
                val cGst = it.attributes?.tax?.getCgst() ?: 0.0
                val sGst = it.attributes?.tax?.getSgst() ?: 0.0
                counter = Counter(counterId, name, imgUrl, vendorName, cGst, sGst)
            }

            // The item's index in foodItems is passed to MenuItem2 along with the new quantity.
            lastSearchResponse?.foodItems?.data?.forEachIndexed { index, s ->
                if (s.id == itemId) {
                    val renteNixId = s.attributes?.renteNixId ?: ""
                    val shortDescription = s.attributes?.name ?: ""
                    val vegTagUrl = s.attributes?.vegTagImage ?: ""
                    val price = s.attributes?.price ?: 0.0
                    val shouldApplyTax = s.attributes?.shouldApplyTax ?: false
                    val calories = s.attributes?.calories ?: ""
                    menuItem = MenuItem2(itemId, renteNixId, shortDescription, "", index, vegTagUrl, quantity, price, shouldApplyTax, calories)
                }
            }

            // Listeners hear of the change before the cart add, and get a null item when it was
            // not found.
            repository.onItemQuantityChanged(itemId, counterId, quantity, itemQty, menuItem)
            // The item is only added to the cart when both the counter and the item were found
            val foundCounter = counter
            // Copying into vals lets Kotlin smart-cast them, which it will not do for vars
            // captured and changed in the lambdas above.
            val foundItem = menuItem
            if (foundCounter != null && foundItem != null) repository.menuInteractor.addItem(foundItem, foundCounter)
        }
        repository.quantityMap[itemId] = quantity
        // Only an increase posts the message: itemQty 1 to quantity 2 posts, while 2 to 1 does
        // not.
        if (itemQty < quantity) repository.quantityChangeLiveData.postValue("Quick Order")
    }
}
