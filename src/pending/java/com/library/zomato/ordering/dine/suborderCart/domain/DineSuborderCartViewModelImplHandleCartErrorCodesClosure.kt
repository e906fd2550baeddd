package com.library.zomato.ordering.dine.suborderCart.domain

class DineSuborderCartViewModelImplHandleCartErrorCodesClosure(
    private val viewModel: DineSuborderCartViewModelImpl,
    private val items: List<CartItem>,
) : () -> Unit {
    /**
     * Reapplies the captured items with false as the second flag.
     */
    override fun invoke() {
        viewModel.updateCartItems(items, false)
    }
}
