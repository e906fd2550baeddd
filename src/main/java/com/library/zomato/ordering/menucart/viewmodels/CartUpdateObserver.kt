/*
 * Handles a cart update that arrives as a pair of an update type and the item list. It sums the
 * quantities, takes the first item's id, tags item sources for add-on tracking, refreshes filter
 * and gold state, and publishes the summary. For type 2 updates it may also change the page number
 * and record whether all POR items were added. The payload is set before the page change and the
 * tab id after it.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.menu.curation.CartUtils
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.tracking.RecommendCartAddOnTrackHelper

internal class CartUpdateObserver<T>(
    private val payloadLiveData: MediatorLiveData<MenuItemPayload>,
    private val viewModel: MenuFragmentViewModelImpl
) : Observer<T> {

    override fun onChanged(value: T) {
        val pair = value as Pair<Int, ArrayList<OrderItem>?>
        val count = pair.second?.sumBy {
            // The list must be non-null, because the !! throws otherwise; an empty list gives
            // count 0.
            it.quantity
        }!!
        val itemId = pair.second?.isEmpty()?.not()?.let {
            if (it) {
                pair.second!![0]?.item_id
            } else {
                null
            }
        }

        viewModel.getFilterLiveData()
        // Tagging runs only while the add-on track helper is neither NONE nor REMOVING. Quantity 1
        // sets initial source "menu" and clears the current source, a larger quantity sets current
        // source "menu", and quantity 0 or less is untouched.
        pair.second!!.forEach {
            if (viewModel.repo.getAddOnTrackHelper() != RecommendCartAddOnTrackHelper.NONE &&
                viewModel.repo.getAddOnTrackHelper() != RecommendCartAddOnTrackHelper.REMOVING
            ) {
                if (it.quantity == 1) {
                    it.setInitialSource("menu")
                    it.setCurrentSource(null)
                } else if (it.quantity > 1) {
                    it.setCurrentSource("menu")
                }
            }
        }

        viewModel.handleGoldState(viewModel.repo.goldState.value as Pair<GoldState,Int>?)

        payloadLiveData.value = MenuItemPayload(itemId ?: "", count)

        // Outside page 4, an update of type 2 sets the page to 2 when every POR item is selected, else to 3
        if (viewModel.repo.menuInfo?.porOrderItems != null) {
            if (viewModel.pageNumberLiveData.value != 4) {
                if (pair.first == 2) {
                    val isAllItemsAdded =
                        CartUtils.helper.containsAllItems(viewModel.repo.menuInfo?.porOrderItems, viewModel.repo.selectedItems)
                    (viewModel.pageNumberLiveData as? MutableLiveData<Int>)?.value =
                        if (isAllItemsAdded) 2 else 3
                    viewModel.repo.porItemsAdded = isAllItemsAdded
                }
            }
        }

        viewModel.tabIdLiveData.value = Pair(itemId ?: "", count)
    }

}
