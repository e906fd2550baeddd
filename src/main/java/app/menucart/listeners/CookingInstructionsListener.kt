/*
 * Handles taps on the cart's special-instructions row. Tapping the header logs an event and posts
 * a next action that opens either item-level or cart-wide instructions; tapping the cross clears
 * the instructions and logs their removal. Both do nothing when the fragment has no view model.
 */
package app.menucart.listeners

import app.extensions.common.cart.helpers.repo.getCurrentCartItemsIdsSeparatedByComma
import app.analytics.cart.CartDialogTracker
import app.cart.billing.holders.SpecialInstructionViewHolder
import com.library.zomato.ordering.data.CalculateCart
import com.library.zomato.ordering.data.SpecialInstructions
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.menucart.views.CartFragment

class CookingInstructionsListener(private val cartFragment: CartFragment) :
    SpecialInstructionViewHolder.InstructionActionListener {

    override fun onHeaderClicked() {
        cartFragment.cartViewModel?.run {
            CartDialogTracker.trackEvent("O2CartCookingInstructionsTapped", cartRepo.resId.toString(),
                    cartRepo.getCurrentCartItemsIdsSeparatedByComma(), cartRepo.specialInstruction, isPickup = isPickupFlow(cartRepo))
            // Item-level instructions open only when the cart result carries special instructions
            // with item-level enabled; a missing cart result, data or instructions falls back to
            // the cart-wide screen.
            val specialInstructions: SpecialInstructions? =
                    cartRepo.cartResult.value?.data?.specialInstructions
            if (specialInstructions != null && specialInstructions.isItemLevelInstructionsEnabled()) {
                // postValue hands the action to observers later on the main thread, so it is seen
                // asynchronously.
                nextAction.postValue(CartNextActionData(NextActionType.OPEN_ITEM_INSTRUCTIONS, getSpecialInstructionsBundle()))
            } else {
                nextAction.postValue(CartNextActionData(NextActionType.OPEN_SPECIAL_INSTRUCTIONS, getSpecialInstructionsBundle()))
            }
        }
    }

    override fun onCrossClicked() {
        cartFragment.cartViewModel?.run {
            setSpecialInstructions("", true)
            CartDialogTracker.trackEvent("O2CartCookingInstructionsRemoved", cartRepo.resId.toString(),
                    cartRepo.getCurrentCartItemsIdsSeparatedByComma(), cartRepo.specialInstruction, isPickup = isPickupFlow(cartRepo))
        }
    }
}
