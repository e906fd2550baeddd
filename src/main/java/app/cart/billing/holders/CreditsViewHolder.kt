/*
 * Holds the credits checkbox and the listener that two change listeners report to. One passes the
 * checked state, and the other passes a popup object through dispatchPopupObject.
 */
package app.cart.billing.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.PopupObject
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

class CreditsViewHolder(
    itemView: View,
    val listener: CreditsListener
) : RecyclerView.ViewHolder(itemView) {

    var checkBox: SushiCheckBox = itemView.findViewById(R.id.checkbox)

    interface CreditsListener {
        fun onCreditsChecked(isChecked: Boolean)
        fun onPopupObjectClick(popupObject: PopupObject)
    }

    companion object {
        /**
         * Filters out a null popup object, because onPopupObjectClick takes a non-null
         * PopupObject.
         */
        fun dispatchPopupObject(holder: CreditsViewHolder, popupObject: PopupObject?) {
            if (popupObject != null) {
                holder.listener.onPopupObjectClick(popupObject)
            }
        }
    }
}
