/*
 * Turns each observed cart list into a summary of the first item's id and the total quantity. It
 * then refreshes the view model's filter and gold state, and pushes that summary to both the
 * payload LiveData and the tab id LiveData.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.gold.data.GoldState
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload

internal class CartItemsObserver<T>(
        private val payloadLiveData: MediatorLiveData<MenuItemPayload>,
        private val viewModel: MenuFragmentViewModelImpl
) : Observer<T> {
    override fun onChanged(value: T) {
        val cart = value as ArrayList<OrderItem>?
        val count = cart?.sumBy { it.quantity }
        // Example: quantities 2 and 3 give count 5 and the first item's id; an empty or null cart
        // falls back to an empty id and count 0.
        val itemId = cart?.isEmpty()?.not()?.let {
            if (it) {
                cart!![0]?.item_id
            } else {
                null
            }
        }
        viewModel.getFilterLiveData()

        viewModel.handleGoldState(viewModel.repo.goldState.value as Pair<GoldState,Int>?)

        payloadLiveData.value = MenuItemPayload(itemId ?: "", count ?: 0)
        viewModel.tabIdLiveData.value = Pair(itemId ?: "", count ?: 0)
    }
}
