package com.library.zomato.ordering.dine.suborderCart.domain

class DineSuborderCartViewModelImplHandleCartErrorCodesClosure2(
    private val viewModel: DineSuborderCartViewModelImpl,
    private val items: List<CartItem>,
) : () -> Unit {
    /**
     * Reapplies the captured items with true as the second flag.
     */
    override fun invoke() {
        viewModel.updateCartItems(items, true)
    }
}
