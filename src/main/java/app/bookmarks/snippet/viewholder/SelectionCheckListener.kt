/*
 * Checkbox callback for a selection row: it writes the new state into the item's isSelected before
 * calling the holder's listener, so the listener sees the current value.
 */
package app.bookmarks.snippet.viewholder

import android.widget.CompoundButton
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData

class SelectionCheckListener(val holder: SelectionViewHolder, val data: BookmarkCollectionSelectionSnippetData) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        data.isSelected = isChecked
        holder.listener?.onSelectionChanged(data)
    }
}
