/*
 * Checkbox callback for a private-setting row: it stores the new checked state in the item first,
 * so the holder's listener, if any, reads the updated isSelected value.
 */
package app.bookmarks.snippet.viewholder

import android.widget.CompoundButton
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData

class PrivateCheckListener(val holder: PrivateViewHolder, val data: BookmarkCollectionPrivateSnippetData) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        data.isSelected = isChecked
        holder.listener?.onPrivateSelected(data)
    }
}
