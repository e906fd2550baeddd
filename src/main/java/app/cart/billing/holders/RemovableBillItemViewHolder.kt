/*
 * Holds the title, action and price views for a removable bill row. It also keeps the non-null
 * listener that RemovableBillItemClickListener reports the item's title, type and added flag to.
 */
package app.cart.billing.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.zomato.ui.lib.atom.ZTextView

class RemovableBillItemViewHolder(
    itemView: View,
    val removeListener: RemovableBillItemListener
) : RecyclerView.ViewHolder(itemView) {
    var titleView: ZTextView = itemView.findViewById(R.id.title)
    var actionView: ZTextView = itemView.findViewById(R.id.action)

    interface RemovableBillItemListener {
        fun onRemoveClick(title: String?, billItemType: String?, added: Boolean)
    }

    var priceView: ZTextView = itemView.findViewById(R.id.price)
}
