/*
 * Supplies view holders for MultilineTextSnippetDataType1 items. Each holder wraps a new
 * MultilineTextSnippetView that shares the adapter's interaction callback, so clicks from every
 * snippet reach one listener.
 */
package app.ui.snippet.multiline

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.MultilineTextSnippetDataType1

class MultilineSnippetAdapter(
    private val interaction: MultilineTextSnippetView.Interaction? = null,
    cardWidth: Int = 1
) : CardWidthRenderer<MultilineTextSnippetDataType1>(MultilineTextSnippetDataType1::class.java, cardWidth) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<MultilineTextSnippetDataType1> {
        val snippetView = MultilineTextSnippetView(parent.context, interaction = interaction)
        // Full width and content height are set here because the view is built in code, without
        // inflating it into a parent.
        snippetView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return DelegatingViewHolder<MultilineTextSnippetDataType1>(snippetView)
    }
}
