/*
 * On click, asks the holder's action listener, if one is set, to remove this item at the holder's
 * current position.
 */
package app.cart.billing.holders

import android.view.View
import com.library.zomato.ordering.data.OrderItem

class OrderItemClickListener(
    val item: OrderItem,
    val cartItemViewHolder: CartItemViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        cartItemViewHolder.actionListener?.onItemRemoved(item, cartItemViewHolder.getItemPosition())
    }
}
