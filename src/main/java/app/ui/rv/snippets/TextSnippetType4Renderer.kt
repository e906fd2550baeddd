/*
 * Creates TextSnippetType4View holders for TextSnippetType4Data items, each sharing the optional
 * click listener, default null. No item count is given, so CardWidthRenderer's default viewWidth
 * is used.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.snippet.textsnippet.type4.TextSnippetType4ClickListener
import app.snippet.textsnippet.type4.TextSnippetType4View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data

class TextSnippetType4Renderer(
    private val interaction: TextSnippetType4ClickListener? = null,
) : CardWidthRenderer<TextSnippetType4Data>(
    clazz = TextSnippetType4Data::class.java
) {
    /**
     * A fresh view per call from the parent's context; the listener may be null and is passed as
     * is.
     */
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<TextSnippetType4Data> = TextSnippetType4View(
        context = parent.context,
        interaction = interaction
    ).let { DelegatingViewHolder<TextSnippetType4Data>(it) }
}
