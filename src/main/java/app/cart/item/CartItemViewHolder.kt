/*
 * Connects the WindowAwareViewHolder callbacks to the item view's shimmer. The primary action
 * reapplies visibility from the bound data, which restarts the animation if the item still needs
 * it. The secondary action only stops the animation.
 */
package app.cart.item

import android.view.View
import app.rv.holders.WindowAwareViewHolder
import app.ui.animation.DataReceiver
import com.application.zomato.lorneVioV2.cartPage.view.snippet.cartItemSnippet.LorneVioV2CartItemData

class CartItemViewHolder(
    val cartItemView: CartItemView,
    view: View,
    dataReceiver: DataReceiver<LorneVioV2CartItemData>
) : WindowAwareViewHolder<LorneVioV2CartItemData>(view, dataReceiver) {

    override fun onPrimaryAction() {
        cartItemView.updateShimmerVisibility()
    }

    override fun onSecondaryAction() {
        cartItemView.rightContainerShimmer.stopShimmer()
    }
}
