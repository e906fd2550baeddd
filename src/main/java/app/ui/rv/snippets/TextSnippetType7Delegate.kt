/*
 * Renders ZTextSnippetType7Data items in ZTextSnippetType7 views built with an optional
 * interaction. A full bind goes through the base renderer. A payload rebind also updates the
 * stepper count for ItemCount payloads.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.ui.snippet.count.ItemCount
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.ZTextSnippetType7Data
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsDefault

class TextSnippetType7Delegate(private val interaction: ZTextSnippetType7.Interaction? = null) :
    CardWidthRenderer<ZTextSnippetType7Data>(ZTextSnippetType7Data::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZTextSnippetType7Data> {
        val snippetView =
            ZTextSnippetType7(
                parent.context,
                interaction = interaction
            ).apply {
                // The arguments are fixed here, so this width setup does not change with any
                // constructor value.
                applyParamsForNumberOfItemsDefault(1F, 1)
            }
        // The one-argument DelegatingViewHolder form is used, unlike the two-argument form the
        // other delegates use.
        return DelegatingViewHolder(snippetView)
    }

    override fun rebindView(
        item: ZTextSnippetType7Data,
        holder: DelegatingViewHolder<ZTextSnippetType7Data>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        (holder?.itemView as? ZTextSnippetType7)?.run {
            payloads.forEach {
                when (it) {
                    is ItemCount -> updateStepperCount(it)
                }
            }
        }
    }
}
