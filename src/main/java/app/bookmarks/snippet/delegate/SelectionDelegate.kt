/*
 * Renders selectable snippet rows with a title, subtitle, optional image and optional checkbox.
 * The checkbox reflects the item's isSelected flag, and toggling it goes through
 * SelectionCheckListener, which writes the flag back into the item and tells the listener passed
 * in here.
 */
package app.bookmarks.snippet.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import app.bookmarks.snippet.viewholder.SelectionCheckListener
import app.bookmarks.snippet.viewholder.SelectionViewHolder
import app.rv.holders.BaseScaleRenderer
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.application.zomato.R

class SelectionDelegate(val listener: SelectionViewHolder.SelectionListener? = null) : BaseScaleRenderer<BookmarkCollectionSelectionSnippetData, SelectionViewHolder>(
    BookmarkCollectionSelectionSnippetData::class.java) {
    override fun bindView(item: BookmarkCollectionSelectionSnippetData, holder: SelectionViewHolder?) {
        super.bindView(item, holder)
        holder?.let {
            holder.titleView.setZTextDataDefault(item.title)
            holder.subtitleView.setZTextDataDefault(item.subtitle)
            // The image view may be absent from the layout, and then the image is skipped.
            holder.imageView?.setImageDataDefault(item.imageData)
            // The old listener is cleared before the checked state is set, so it cannot
            // write this item's state into the previously bound item.
            holder.checkBox?.setOnCheckedChangeListener(null)
            holder.checkBox?.isChecked = item.isSelected
            // The listener is attached only after isChecked is set, so binding fires no change
            // callback and only later toggles update item.isSelected. The next bind of this item
            // shows that stored value again.
            holder.checkBox?.setOnCheckedChangeListener(SelectionCheckListener(holder, item))
        }
    }

    override fun createViewHolder(parent: ViewGroup): SelectionViewHolder {
        return SelectionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bookmark_collection_selection_snippet, parent, false), listener)
    }
}
