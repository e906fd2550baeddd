/*
 * Creates ZTextSnippetType9 rows for ZTextSnippetType9Data items with an optional interaction.
 * Binding and rebinding are left entirely to CardWidthRenderer, because this delegate has no
 * payload handling of its own.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsDefault

class TextSnippetType9Delegate(private val interaction: ZTextSnippetType9.Interaction? = null) :
    CardWidthRenderer<ZTextSnippetType9Data>(ZTextSnippetType9Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZTextSnippetType9Data> {
        val snippetView =
            ZTextSnippetType9(
                parent.context,
                interaction = interaction
            ).apply {
                // Same fixed arguments as TextSnippetType7Delegate, so the width never follows a
                // constructor value.
                applyParamsForNumberOfItemsDefault(1F, 1)
            }
        return DelegatingViewHolder(snippetView)
    }
}
