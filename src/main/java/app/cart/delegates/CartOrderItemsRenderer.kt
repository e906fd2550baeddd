/*
 * Renders CartOrderItemsData from cart_order_items: bindView sets the title and subtitle text and
 * makes the whole row clickable. The renderer's listener goes to each holder once at creation. A
 * new ExpandClickListener carrying this holder and the current data replaces the row listener on
 * each bind, so a recycled row's listener refers to the item it now shows.
 */
package app.cart.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.cart.billing.holders.CartOrderItemsViewHolder
import app.cart.billing.holders.ExpandClickListener
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemsData

class CartOrderItemsRenderer(
    private val clickListener: CartOrderItemsViewHolder.CartOrderItemsClickListener
) : BaseScaleRenderer<CartOrderItemsData, CartOrderItemsViewHolder>(CartOrderItemsData::class.java) {

    override fun createViewHolder(parent: ViewGroup): CartOrderItemsViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.cart_order_items, parent, false)
        return CartOrderItemsViewHolder(itemView, clickListener)
    }

    override fun bindView(data: CartOrderItemsData, holder: CartOrderItemsViewHolder?) {
        super.bindView(data, holder)
        holder?.apply {
            // Plain text assignment: title and subtitle get no styling or visibility handling,
            // unlike the other cart renderers.
            titleView.text = data.title
            subtitleView.text = data.subtitle
            itemView.setOnClickListener(
                ExpandClickListener(holder, data)
            )
        }
    }
}
