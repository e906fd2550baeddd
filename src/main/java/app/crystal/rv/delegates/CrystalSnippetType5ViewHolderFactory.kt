/*
 * Creates list items for type-5 crystal snippet data. Each createViewHolder call builds a new
 * CrystalSnippetType5View whose link click listener is the factory's interaction. It sizes the
 * view to the row width and its content height, then wraps it in a DelegatingViewHolder.
 */
package app.crystal.rv.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.crystal.snippet.type5.CrystalSnippetType5View
import crystal.snippet.listener.LinkClickListener
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.crystalrevolution.snippets.type5.CrystalSnippetDataType5

/**
 * No span is handed to the base renderer here, unlike the type-3, type-4 and type-6 factories.
 */
class CrystalSnippetType5ViewHolderFactory(val interaction: LinkClickListener) : CardWidthRenderer<CrystalSnippetDataType5>(CrystalSnippetDataType5::class.java) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<CrystalSnippetDataType5> {
        val view = CrystalSnippetType5View(parent.context, linkClickListener = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return DelegatingViewHolder(view, view)
    }
}
