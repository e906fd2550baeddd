/*
 * Applies one quantity change for a favourite item, as a Runnable handed to the repository's
 * executor. It first shifts the running (count, amount) pair in the repository's quantityLiveData
 * by the difference between the new and previous quantity. Then it either removes the item from
 * the menu interactor or rebuilds a Counter and MenuItem2 from the repository's last fetched
 * result and adds them. Quantity analytics are sent on both paths. Totals go out through
 * postValue, so observers see them later on the main thread.
 */
package app.quickorder

import app.faw.zalvorix.CartInteractor
import app.menu.db.Counter
import app.menu.db.MenuItem2
import com.library.tonguestun.faworderingsdk.favourites.FavouritesRepository

internal class FavouriteQuantityUpdater(
    private val repository: FavouritesRepository,
    private val quantity: Int,
    private val previousQuantity: Int,
    private val price: Double,
    private val menuItemId: String,
    private val counterId: String,
) : Runnable {
    override fun run() {
        // With totals present only the change is applied; e.g. totals (3, 150.0), quantity 2,
        // previous 1, price 50.0 posts (4, 200.0).
        repository.quantityLiveData.value?.let {
            repository.quantityLiveData.postValue(
                Pair(
                    it.first + quantity - previousQuantity,
                    it.second + price * (quantity - previousQuantity)
                )
            )
        } ?: run {
            // With no totals yet, the pair is seeded from this item alone and previousQuantity
            // plays no part.
            repository.quantityLiveData.postValue(Pair(quantity, price * quantity))
        }

        // Zero or a negative quantity means removal.
        if (quantity <= 0) {
            // The cart entry is read before removeItem so the analytics receive the item as it was
            // before it left the cart.
            val menuItemOld = CartInteractor.instance!!.getCartItem(menuItemId)
            repository.menuInteractor.removeItem(menuItemId)
            repository.sendQuantityAnalytics(
                menuItemId,
                counterId,
                quantity,
                previousQuantity,
                menuItemOld
            )
        } else {
            // The last matching entry wins
            val counter = repository.resultLiveData.value?.data?.data?.foodCounters?.data?.let { counters ->
                var matchedCounter: Counter? = null
                // A missing name, image or vendor becomes an empty string, and missing CGST or
                // SGST becomes 0.0.
                for (counterEntity in counters) {
                    if (counterEntity.id == counterId) {
                        matchedCounter = Counter(
                            counterId,
                            counterEntity.attributes?.name.orEmpty(),
                            counterEntity.attributes?.image.orEmpty(),
                            counterEntity.attributes?.vendorName.orEmpty(),
                            counterEntity.attributes?.tax?.getCgst() ?: 0.0,
                            counterEntity.attributes?.tax?.getSgst() ?: 0.0
                        )
                    }
                }
                matchedCounter
            }
            val menuItem =
                repository.resultLiveData.value?.data?.data?.foodItems?.data?.let { list ->
                    var matchedItem: MenuItem2? = null
                    // The stored index is the item's position in the fetched list, the description
                    // is always empty, and the count is the new quantity rather than any earlier
                    // one.
                    for ((index, foodData) in list.withIndex()) {
                        if (foodData.id == menuItemId) {
                            matchedItem = app.menu.db.MenuItem2(
                                menuItemId,
                                foodData.attributes?.renteNixId.orEmpty(),
                                foodData.attributes?.name.orEmpty(),
                                "",
                                index,
                                foodData.attributes?.vegTagImage.orEmpty(),
                                quantity,
                                foodData.attributes?.price ?: 0.0,
                                foodData.attributes?.shouldApplyTax ?: false,
                                foodData.attributes?.calories.orEmpty()
                            )
                        }
                    }
                    matchedItem
                }

            repository.sendQuantityAnalytics(
                menuItemId,
                counterId,
                quantity,
                previousQuantity,
                menuItem
            )
            // If the result has not loaded or either id is absent from it, analytics still go out
            // with a null item but the cart is left unchanged.
            if (counter != null && menuItem != null) {
                repository.menuInteractor.addItem(menuItem, counter)
            }
        }
    }
}
