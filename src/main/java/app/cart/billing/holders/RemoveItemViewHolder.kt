/*
 * Holds the title, subtitle and button views of a removable-item row, together with a listener
 * that takes a PopupObject and an id. This class only looks up views and wires no clicks itself.
 */
package app.cart.billing.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.lib.atom.ZButton
import com.zomato.ui.lib.atom.ZTextView

class RemoveItemViewHolder(itemView: View,
                           val removeListener: RemoveItemViewHolder.RemoveClickListener) : RecyclerView.ViewHolder(itemView) {
    interface RemoveClickListener {
        fun onRemoveClicked(data: PopupObject?, id: String?)
    }

    @JvmField
    var title: ZTextView = itemView.findViewById(R.id.title)
    @JvmField
    var subtitle: ZTextView = itemView.findViewById(R.id.subtitle)

    init {
        val rightTitle: ZTextView = itemView.findViewById(R.id.right_title)
    }

    @JvmField
    var button: ZButton = itemView.findViewById(R.id.button)
}
