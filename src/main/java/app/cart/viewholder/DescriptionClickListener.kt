/*
 * On click, shows the item's full description in the holder's view and marks the item as expanded.
 * It then reports the item and the holder's current adapter position to the cart listener.
 */
package app.cart.viewholder

import android.view.View
import com.zomato.ui.android.recyclerViews.universalRV.models.ICartRvItem

class DescriptionClickListener(private val holder: CartItemViewHolder, private val item: ICartRvItem) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.descView.text = item.getDescription()
        item.setDescriptionExpand(true)
        holder.getCartListener().onItemRemoved(item, holder.adapterPosition)
    }
}
