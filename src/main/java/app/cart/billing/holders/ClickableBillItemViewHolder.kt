/*
 * Holds the views of a bill row whose title is a link button, with original and current price text
 * and a left icon. ClickableBillItemClickListener reads the listener field to report clicks.
 */
package app.cart.billing.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.android.buttons.ZLinkButton
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.lib.atom.ZTextView

class ClickableBillItemViewHolder(
    itemView: View,
    val listener: ClickableBillItemListener
) : RecyclerView.ViewHolder(itemView) {

    var titleButton: ZLinkButton = itemView.findViewById(R.id.title)
    var originalPriceView: ZTextView = itemView.findViewById(R.id.original_price)
    var priceView: ZTextView = itemView.findViewById(R.id.price)
    var iconView: ZImageView = itemView.findViewById(R.id.icon_left_price)

    interface ClickableBillItemListener {
        // Every argument is nullable, so implementations must handle a missing title, type or item
        // list.
        fun onBillItemClick(title: String?, billItemType: String?, popupData: ArrayList<OrderItem>?)
    }
}
