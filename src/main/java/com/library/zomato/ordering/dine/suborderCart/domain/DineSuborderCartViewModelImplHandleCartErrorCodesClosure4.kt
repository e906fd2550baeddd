/*
 * A no-argument callback that passes the captured, possibly null, unavailable-item list to the
 * view model's handler with the flag true.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.data.NonAvailableOrderItem

class DineSuborderCartViewModelImplHandleCartErrorCodesClosure4(
    private val viewModel: DineSuborderCartViewModelImpl,
    private val items: List<NonAvailableOrderItem.Container>?,
) : () -> Unit {
    override fun invoke() {
        viewModel.handleUnavailableItems(items, true)
    }
}
