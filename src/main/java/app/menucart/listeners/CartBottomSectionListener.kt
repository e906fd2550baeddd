/*
 * Turns the cart bottom section's taps and its refresh timeout into view-model calls; a missing
 * data object or action makes a tap do nothing.
 */
package app.menucart.listeners

import app.cart.billing.holders.CartItemBottomSectionView
import com.library.zomato.ordering.data.kyc.CartItemBottomSectionData
import com.library.zomato.ordering.menucart.views.CartFragment

class CartBottomSectionListener(private val fragment: CartFragment) : CartItemBottomSectionView.Interaction {
    /**
     * A section tap runs the section's actionItemData, while the right button runs its own
     * click action.
     */
    override fun onSectionClicked(data: CartItemBottomSectionData?) {
        data?.actionItemData?.let {
            fragment.cartViewModel?.handleActionItem(it)
        }
    }

    override fun onRightButtonClicked(data: CartItemBottomSectionData?) {
        data?.rightButton?.clickAction?.let {
            fragment.cartViewModel?.handleActionItem(it)
        }
    }

    override fun onAutoRefreshTimeout(data: CartItemBottomSectionData?) {
        // A timeout applies cached charges whichever section timed out, because the data argument
        // is not read.
        fragment.cartViewModel?.applyCachedCharges()
    }
}
