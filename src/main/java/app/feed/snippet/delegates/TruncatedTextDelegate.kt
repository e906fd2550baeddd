/*
 * Adapts truncated text snippets. createViewHolder inflates the truncated text layout and passes
 * the shared listener into TruncatedTextSnippetViewHolder. bindView runs the base class bind and
 * then hands the whole data object to holder.bind, so the delegate sets no views itself.
 */
package app.feed.snippet.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.snippet.model.TruncatedTextSnippetData
import feed.snippet.truncatedtext.TruncatedTextSnippetViewHolder
import feed.snippet.truncatedtext.TruncatedTextSnippetViewHolder.Listener

class TruncatedTextDelegate(val listener: Listener) :BaseScaleRenderer<TruncatedTextSnippetData, TruncatedTextSnippetViewHolder>(TruncatedTextSnippetData::class.java) {
    override fun bindView(data: TruncatedTextSnippetData, holder: TruncatedTextSnippetViewHolder?) {
        super.bindView(data, holder)
        holder?.bind(data)
    }

    override fun createViewHolder(parent: ViewGroup): TruncatedTextSnippetViewHolder {
        return TruncatedTextSnippetViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_truncated_text_snippet, parent, false), listener)
    }
}
