/*
 * Applies item-level cooking instructions to the shared cart model, refreshes the cart, and tracks
 * the event. Nothing happens when the fragment has no view model.
 */
package com.library.zomato.ordering.menucart.views

import app.menu.curation.CartItemsMapper
import app.extensions.common.cart.helpers.repo.getCurrentCartItemsIdsSeparatedByComma
import app.analytics.cart.CartDialogTracker
import com.library.zomato.ordering.crystalrevolution.data.request.InstructionData

class CartFragmentSetupObserversClosure3(private val cartFragment: CartFragment) : Function1<List<InstructionData>,Unit> {
    override fun invoke(result: List<InstructionData>) {
        cartFragment.cartViewModel?.apply {
            val cartRepo = this.cartRepo
            val orderItemLevelInstructionsIdentifier =
                cartRepo.cartResult.value?.data?.specialInstructions?.getItemLevelInstructionsIdentifier()
            cartRepo.sharedCartModel.updateItemInstructions(
                result,
                orderItemLevelInstructionsIdentifier
            )
            // The refresh runs after the update so the cart is rebuilt with the new instructions.
            refreshCart()
            // The event carries the restaurant id, the comma-separated ids of the cart items and,
            // as var4, the number of flattened selected items.
            CartDialogTracker.trackEvent(
                "O2CartCookingInstructionsAdded",
                cartRepo.resId.toString(),
                cartRepo.getCurrentCartItemsIdsSeparatedByComma().toString(),
                "",
                var4 = CartItemsMapper.flattenItems(cartRepo.selectedItems).size.toString()
            )
        }
    }
}
