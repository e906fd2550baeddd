/*
 * Renders text input snippet rows by handing all binding to TextInputViewHolder.bindData, which
 * owns the text watcher. createViewHolder inflates the row and passes the listener on so that text
 * changes can be reported.
 */
package app.bookmarks.snippet.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import app.bookmarks.snippet.viewholder.TextInputViewHolder
import app.rv.holders.BaseScaleRenderer
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.application.zomato.R

class TextInputDelegate(val listener: TextInputViewHolder.TextInputListener? = null) : BaseScaleRenderer<BookmarkCollectionTextInputSnippetData, TextInputViewHolder>(
    BookmarkCollectionTextInputSnippetData::class.java) {
    override fun bindView(item: BookmarkCollectionTextInputSnippetData, holder: TextInputViewHolder?) {
        super.bindView(item, holder)
        // A null holder leaves the row unbound.
        holder?.let {
            holder.bindData(item)
        }
    }

    override fun createViewHolder(parent: ViewGroup): TextInputViewHolder {
        return TextInputViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bookmark_collection_text_input_snippet, parent, false), listener)
    }
}
