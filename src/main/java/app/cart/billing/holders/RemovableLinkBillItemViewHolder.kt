/*
 * Holds the views for a removable bill row whose title is a link button. It also keeps a listener
 * with two callbacks: one takes the title, type and added flag for removal, and the other takes
 * the title and a possibly null popup object.
 */
package app.cart.billing.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.android.buttons.ZLinkButton
import com.zomato.ui.lib.atom.ZTextView

class RemovableLinkBillItemViewHolder(
    itemView: View,
    val removeListener: RemovableLinkBillItemListener
) : RecyclerView.ViewHolder(itemView) {

    var titleButton: ZLinkButton = itemView.findViewById(R.id.title)
    var actionView: ZTextView = itemView.findViewById(R.id.action)
    var priceView: ZTextView = itemView.findViewById(R.id.price)

    interface RemovableLinkBillItemListener {
        fun onLinkRemoveClick(title: String?, billItemType: String?, added: Boolean)
        fun onLinkPopupClick(title: String?, popupObject: PopupObject?)
    }
}
