/*
 * Creates CartItemViewHolder rows from cart_order_item, handing each holder the renderer's
 * listener, color config and stepper flag, and leaves the full bind to the holder's bind method.
 * Partial updates come through rebindView, where stepper payloads flip isDisableStepper on the
 * holder's current cartItemData instead of redrawing the whole row.
 */
package app.cart.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.cart.billing.holders.CartItemViewHolder
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.MenuItemColorConfig
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData

class CartOrderItemRenderer(
    private val clickListener: CartItemViewHolder.CartActionListener?,
    private val menuItemColorConfig: MenuItemColorConfig? = null,
    private val disableStepper: Boolean = false
) : BaseScaleRenderer<CartOrderItemData, CartItemViewHolder>(CartOrderItemData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CartItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cart_order_item, parent, false)
        // disableStepper is fixed per renderer at creation time, whereas the payloads below change
        // the flag for each item afterwards.
        return CartItemViewHolder(itemView, clickListener, menuItemColorConfig, disableStepper)
    }

    override fun bindView(data: CartOrderItemData, holder: CartItemViewHolder?) {
        super.bindView(data, holder)
        holder?.bind(data)
    }

    override fun rebindView(
        data: CartOrderItemData,
        holder: CartItemViewHolder?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(data, holder, payloads)
        // Payloads are applied in order, so if both kinds arrive in one batch the later one wins;
        // any other payload type is ignored here.
        payloads.forEach {
            when (it) {
                is CartOrderItemData.DisableStepperTapPayload -> {
                    // This writes to the data object the holder keeps; a null holder or null
                    // cartItemData skips the change.
                    holder?.cartItemData?.isDisableStepper = true
                }

                is CartOrderItemData.EnableStepperTapPayload -> {
                    holder?.cartItemData?.isDisableStepper = false
                }
            }
        }
    }
}
