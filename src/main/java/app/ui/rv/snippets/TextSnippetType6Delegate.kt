/*
 * Creates view holders for type-6 text snippets. Each holder wraps a TextSnippetType6View with the
 * optional interaction. Unlike the image-text delegates, its sizing calls the default
 * items-per-screen helper with the fixed arguments 1f and 1 instead of a dimen resource, and does
 * not use the renderer's viewWidth.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.snippet.textsnippet.type10.TextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsDefault

class TextSnippetType6Delegate(
    val interaction: TextSnippetType6View.TextSnippetType6Interaction? = null
) : CardWidthRenderer<ZTextSnippetType6Data>(ZTextSnippetType6Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZTextSnippetType6Data> {
        val context = parent.context
        val textSnippetType6View = TextSnippetType6View(
            context,
            interaction = interaction
        )
        textSnippetType6View.applyParamsForNumberOfItemsDefault(1f, 1)
        return DelegatingViewHolder(textSnippetType6View)
    }

}
