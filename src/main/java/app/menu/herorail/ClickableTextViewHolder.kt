/*
 * Holds a RecyclerView row and a listener for item clicks by position; textView is the row's root
 * view, or null when the root is not a ZTextView.
 */
package app.menu.herorail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.atom.ZTextView

class ClickableTextViewHolder(itemView: View, val listener: ItemClickListener) : RecyclerView.ViewHolder(itemView) {

    interface ItemClickListener {
        fun onItemClicked(position: Int)
    }

    val textView: ZTextView? = itemView as? ZTextView

}
