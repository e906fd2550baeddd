/*
 * Renders action snippet rows in a list: createViewHolder inflates the row and hands the optional
 * listener to the holder, and bindView fills the title and image and attaches a click handler
 * built from the holder and the current item.
 */
package app.bookmarks.snippet.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import app.bookmarks.snippet.viewholder.ActionClickListener
import app.bookmarks.snippet.viewholder.ActionViewHolder
import app.rv.holders.BaseScaleRenderer
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionActionSnippetData
import com.zomato.ui.lib.utils.setImageDataDefault
import com.zomato.ui.lib.utils.setZTextDataDefault
import com.application.zomato.R

class ActionDelegate(val listener: ActionViewHolder.ActionListener? = null) : BaseScaleRenderer<BookmarkCollectionActionSnippetData, ActionViewHolder>(
    BookmarkCollectionActionSnippetData::class.java) {
    override fun bindView(item: BookmarkCollectionActionSnippetData, holder: ActionViewHolder?) {
        super.bindView(item, holder)
        holder?.let {
            holder.titleView.setZTextDataDefault(item.title)
            holder.imageView?.setImageDataDefault(item.imageData)
            // A new click handler is made on each bind, so clicks act on the item the row shows
            // now and not on one the recycled holder showed before.
            holder.view.setOnClickListener(ActionClickListener(holder, item))
        }
    }

    override fun createViewHolder(parent: ViewGroup): ActionViewHolder {
        return ActionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bookmark_collection_action_snippet, parent, false), listener)
    }
}
