/*
 * Forwards actions raised by cart item views to the cart view model's click handler, paired with
 * the item's success action. While the fragment has no view model, nothing happens.
 */
package app.cart.view

import app.cart.item.CartItemView
import com.application.zomato.lorneVioV2.cartPage.view.LorneVioV2CartFragment
import com.application.zomato.lorneVioV2.cartPage.view.snippet.cartItemSnippet.LorneVioV2CartItemData
import com.zomato.ui.lib.data.action.ActionItemData

class CartActionListener(private val fragment: LorneVioV2CartFragment) : CartItemView.Interaction {
    override fun onAction(actionData: ActionItemData?, cartItemData: LorneVioV2CartItemData?) {
        fragment.cartViewModel?.let {
            it.handleClickAction(actionData, cartItemData?.successAction)
        }
    }
}
