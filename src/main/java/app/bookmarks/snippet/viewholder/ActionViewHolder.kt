/*
 * View holder for an action row: it looks up the title and optional image once at construction and
 * keeps the listener that ActionClickListener calls when the row is clicked.
 */
package app.bookmarks.snippet.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.R
import com.zomato.ui.lib.atom.ZCircularImageView
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.data.action.ActionItemData

class ActionViewHolder(val view: View, val listener: ActionListener?) : RecyclerView.ViewHolder(view) {
    val titleView: ZTextView = view.findViewById(R.id.title)
    val imageView: ZCircularImageView? = view.findViewById(R.id.image)

    interface ActionListener {
        fun onActionClicked(data: ActionItemData)
    }
}
