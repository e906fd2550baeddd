/*
 * Applies one quantity change to the cart: finds the item by id in the loaded menu, builds a
 * MenuItem2 carrying its menu-wide position and new quantity, logs an add or remove analytics
 * event, and passes it to the cart with a Counter built from the menu's own fields. Totals are
 * recomputed afterward whether or not the item was found.
 */
package app.rentenix.menu

import f.b.analytics.FwAnalytics
import app.faw.zalvorix.CartInteractor
import app.menu.db.Counter
import app.menu.db.MenuItem2
import com.library.tonguestun.faworderingsdk.baseclasses.ItemAddSource

class ItemAddRunnable(
        val viewModel: CounterMenuViewModel,
        val itemId: String,
        val newQuantity: Int,
        val oldQuantity: Int) : Runnable {
    /*
        Glue item data from the menu to the cart via the MenuItem2 object.
         */
    override fun run() {
        viewModel.menuResource.value?.data?.data?.attributes?.menuCategories?.let {
            // offset counts the items in earlier categories, so positions run across the whole
            // menu rather than restarting in each category.
            var offset = 0
            var added = false
            it.forEachIndexed { index, category ->
                val items = category.itemsContainer?.items
                items?.forEachIndexed { i, foodItem ->
                    if (foodItem.id == itemId && !added) {
                        // Only the first matching item is added, so a duplicate id in two categories
                        // reaches the cart once.
                        added = true
                        val counterId = viewModel.menuResource.value?.data?.data?.id ?: ""
                        // Despite its name, this holds the food item's own name, not the
                        // counter's.
                        val counterName = foodItem.attributes?.name ?: ""
                        val categoryName = category.category ?: ""
                        // For example, with 3 items in the first category, the item at i = 1 in
                        // the second category gets position 4.
                        val itemPosition = offset + i
                        val itemImage = foodItem.attributes?.vegTagImage ?: ""
                        val itemPrice = foodItem.attributes?.price ?: 0.0
                        val shouldApplyTax = foodItem.attributes?.shouldApplyTax ?: false
                        val calories = foodItem.attributes?.calories ?: ""

                        val item = MenuItem2(
                                itemId,
                                counterId,
                                counterName,
                                categoryName,
                                itemPosition,
                                itemImage,
                                newQuantity,
                                itemPrice,
                                shouldApplyTax,
                                calories
                        )

                        // track the item added or removed analytics event
                        if (newQuantity > oldQuantity) {
                            FwAnalytics.trackAddItem(
                                    "",
                                    itemId,
                                    counterId,
                                    categoryName,
                                    counterName,
                                    itemPosition,
                                    ItemAddSource.ADDED_FROM_COUNTER.value,
                                    itemPrice
                            );
                        } else if (newQuantity < oldQuantity) {
                            // A lower new quantity logs a removal; equal old and new quantities
                            // log nothing.
                            FwAnalytics.trackRemoveItem(
                                    "",
                                    itemId,
                                    counterId,
                                    categoryName,
                                    counterName,
                                    itemPosition,
                                    ItemAddSource.ADDED_FROM_COUNTER.value,
                                    itemPrice
                            );
                        }

                        // Counter fields come from the menu response, not from the item, and each
                        // missing value falls back to an empty string or 0.0.
                        val cgst: Double = viewModel.menuResource.value?.data?.data?.attributes?.taxes?.getCgst() ?: 0.0
                        val sgst: Double = viewModel.menuResource.value?.data?.data?.attributes?.taxes?.getSgst() ?: 0.0
                        val counter = Counter(
                                viewModel.menuResource.value?.data?.data?.id ?: "",
                                viewModel.menuResource.value?.data?.data?.attributes?.name ?: "",
                                viewModel.menuResource.value?.data?.data?.attributes?.imageUrl ?: "",
                                viewModel.menuResource.value?.data?.data?.attributes?.vendorName ?: "",
                                cgst,
                                sgst,
                        )

                        // Requires CartInteractor.instance to be set; otherwise the !! throws on
                        // the executor thread.
                        CartInteractor.instance!!.addItem(
                                item,
                                counter
                        )
                    }
                }
                // Advanced after every category; a category with null items adds 0.
                offset += items?.size ?: 0
            }

        }
        // Runs after the cart change so the posted totals include it; quantityMap was already
        // updated by addItem.
        viewModel.recalculateTotals()
    }
}
