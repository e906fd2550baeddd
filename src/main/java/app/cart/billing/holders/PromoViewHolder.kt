/*
 * Holds a promo row's title link button, found by the title view id, and an optional popup
 * listener whose callback receives a popup object, an action and a string.
 */
package app.cart.billing.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.android.buttons.ZLinkButton
import com.zomato.ui.lib.data.action.ActionItemData

class PromoViewHolder(
    itemView: View,
    val listener: PopupListener?
) : RecyclerView.ViewHolder(itemView) {

    var titleButton: ZLinkButton = itemView.findViewById<ZLinkButton>(R.id.title)

    interface PopupListener {
        fun onPopupAction(popupObject: PopupObject?, actionItemData: ActionItemData?, view: String)
    }
}
