/*
 * Reuses the cart item holder for a recommended-order card. It gives the card a stroked background
 * and treats the snippet's primary action as removal of a super add-on.
 */
package app.cart.billing.holders

import android.view.View
import androidx.core.content.ContextCompat
import app.ui.rv.snippets.SnippetActionCallbacks
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.zomato.ui.lib.utils.setStrokedBackgroundDefault

class CartRecommendedOrderViewHolder(
    itemView: View,
    actionListener: CartItemViewHolder.CartActionListener?
) : CartItemViewHolder(itemView, actionListener), SnippetActionCallbacks {

    init {
        itemView.setStrokedBackgroundDefault(
            ContextCompat.getColor(itemView.context, R.color.sushi_white),
            ResourceHelper.getDimension2(R.dimen.sushi_spacing_micro),
            ContextCompat.getColor(itemView.context, R.color.sushi_grey_300),
            ResourceHelper.getDimensionPixelOffset2(R.dimen.dimen_point_five)
        )
        // Clipping to the outline keeps child views inside the background's shape.
        itemView.clipToOutline = true
    }

    override fun onPrimaryAction() {
        val itemData = cartItemData
        val orderItem = itemData?.orderItem
        // The removal callback fires only for a super add-on while emulatingRailItem is set.
        // Otherwise, or when no item is bound, the tap does nothing.
        if (orderItem != null && orderItem.isSuperAddOn && emulatingRailItem) {
            actionListener?.onSuperAddOnRemoved(orderItem, getItemPosition())
        }
    }

    override fun onSecondaryAction() {}
}
