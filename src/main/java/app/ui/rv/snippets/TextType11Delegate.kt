/*
 * Wraps a TextSnippetType11View, which is given the optional rating-info click listener, in a
 * DelegatingViewHolder for ZTextSnippetType11Data items.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.snippet.textsnippet.type11.TextSnippetType11View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.ZTextSnippetType11Data
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsDefault

class TextType11Delegate(
    val interaction: TextSnippetType11View.RatingInfoClickListener? = null
) : CardWidthRenderer<ZTextSnippetType11Data>(
    clazz = ZTextSnippetType11Data::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZTextSnippetType11Data> {
        val view = TextSnippetType11View(parent.context , interaction = interaction)
        view.apply {
            // Unlike the sibling delegates, sizing here uses the fixed arguments 1f and 1 rather
            // than a dimen resource, so no constructor value can change it.
            applyParamsForNumberOfItemsDefault(1f, 1)
        }
        return DelegatingViewHolder(view)
    }
}
