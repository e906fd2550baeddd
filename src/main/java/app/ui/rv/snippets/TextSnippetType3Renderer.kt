/*
 * Creates TextSnippetType3View holders for TextSnippetType3Data items, giving each the optional
 * interaction, default null. No count is passed, so CardWidthRenderer uses its own viewWidth
 * default.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import snippet.textsnippet.TextSnippetType3Interaction
import snippet.textsnippet.TextSnippetType3View

class TextSnippetType3Renderer(
    private val interaction: TextSnippetType3Interaction? = null
) : CardWidthRenderer<TextSnippetType3Data>(
    clazz = TextSnippetType3Data::class.java
) {
    /**
     * Builds a new view per call and wraps it in a DelegatingViewHolder without binding data.
     */
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<TextSnippetType3Data> = TextSnippetType3View(
        context = parent.context,
        interaction = interaction
    ).let { DelegatingViewHolder<TextSnippetType3Data>(it) }
}
