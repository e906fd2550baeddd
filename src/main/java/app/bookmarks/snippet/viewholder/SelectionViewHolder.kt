/*
 * View holder for a selection row: views are looked up once at construction. The checkbox and
 * image are nullable, so the delegate skips them when the layout lacks them.
 * SelectionCheckListener reads the listener on each toggle.
 */
package app.bookmarks.snippet.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.appsflyer.R
import com.zomato.ui.lib.atom.ZCheckBox
import com.zomato.ui.lib.atom.ZRoundedImageView
import com.zomato.ui.lib.atom.ZTextView

class SelectionViewHolder(val view: View, val listener: SelectionListener? = null) : RecyclerView.ViewHolder(view) {
    val titleView: ZTextView = view.findViewById(R.id.title)
    val subtitleView: ZTextView = view.findViewById(R.id.subtitle)
    val checkBox: ZCheckBox? = view.findViewById(R.id.checkBox)
    val imageView: ZRoundedImageView? = view.findViewById(R.id.image)

    interface SelectionListener {
        fun onSelectionChanged(data: BookmarkCollectionSelectionSnippetData)
    }
}
