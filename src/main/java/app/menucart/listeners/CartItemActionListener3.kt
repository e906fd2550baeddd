/*
 * Connects cart row actions to the cart view model. Quantity changes first set isCartUpdating to
 * false, then add or remove the item directly. Removal and customisation edits are not applied
 * here. Instead they post a CartNextActionData to nextAction, whose Bundle carries item_id,
 * position and uuid. onItemRemoved posts EDIT_CUSTOMISATIONS and onEditCustomisation posts
 * MENU_REPEAT, so the observer of nextAction decides what follows. canIncrementItem checks a
 * weight limit and reports a breach through the view model's toastMessage.
 */
package app.menucart.listeners

import android.os.Bundle
import app.analytics5.ConsumableEvent
import app.cart.billing.holders.CartItemViewHolder
import app.menu.curation.CartMessageHelper
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.rv.data.cart.NextActionType
import com.library.zomato.ordering.menucart.views.CartFragment

class CartItemActionListener3(val cartFragment: CartFragment) : CartItemViewHolder.CartActionListener {
    override fun onItemIncremented(orderItem: OrderItem, position: Int) {
        cartFragment.cartViewModel?.isCartUpdating = false
        cartFragment.cartViewModel?.addItemToCart(orderItem, position, false)
    }

    override fun onItemDecremented(orderItem: OrderItem, position: Int) {
        cartFragment.cartViewModel?.isCartUpdating = false
        // The row position is passed on here, unlike the super add-on path below, which passes
        // null.
        cartFragment.cartViewModel?.onCartItemRemoved(orderItem, position)
    }

    override fun onItemRemoved(orderItem: OrderItem, position: Int) {
        cartFragment.cartViewModel?.nextAction?.postValue(CartNextActionData(NextActionType.EDIT_CUSTOMISATIONS, Bundle().apply {
            putString("item_id", orderItem.item_id)
            putInt("position", position)
            putString("uuid", orderItem.uuid)
        }))
    }

    // A returned message is shown as a toast and blocks the increment
    override fun canIncrementItem(orderItem: OrderItem): Boolean = cartFragment.cartViewModel?.run {
        // If cartViewModel is null, the whole expression falls through to false and the increment
        // is refused.
        var canIncrement = true
        // A missing weight is checked as 0.0. Any non-null message blocks the increment.
        CartMessageHelper.getLimitErrorMessage(cartRepo, orderItem.weight.value ?: 0.0)?.let {
            canIncrement = false
            toastMessage.postValue(ConsumableEvent(it))
        }
        canIncrement
    } ?: false

    override fun showErrorMessage(errorTitle: String, errorMessage: String) {
        cartFragment.showToast(errorMessage)
    }

    override fun onEditCustomisation(orderItem: OrderItem, position: Int) {
        cartFragment.cartViewModel?.nextAction?.postValue(CartNextActionData(NextActionType.MENU_REPEAT, Bundle().apply {
            putString("item_id", orderItem.item_id)
            putInt("position", position)
            putString("uuid", orderItem.uuid)
        }))
    }

    override fun onSuperAddOnRemoved(orderItem: OrderItem, position: Int) {
        cartFragment.cartViewModel?.onCartItemRemoved(orderItem, null)
    }


}
