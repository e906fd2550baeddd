/*
 * Holds the title, subtitle and icon views of an order items row, plus a listener that is told
 * when the row is expanded or collapsed; ExpandClickListener updates the icon and calls it.
 */
package app.cart.billing.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZIconFontTextView
import com.zomato.ui.lib.atom.ZTextView

class CartOrderItemsViewHolder(itemView: View, cartOrderItemsClickListener :
CartOrderItemsClickListener) : RecyclerView.ViewHolder(itemView) {
    val listener = cartOrderItemsClickListener
    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val subtitleView: ZTextView = itemView.findViewById(R.id.subtitle)
    val iconView: ZIconFontTextView = itemView.findViewById(R.id.iconfont)
    interface CartOrderItemsClickListener{
        fun onExpandChanged(expand : Boolean)
    }
}
