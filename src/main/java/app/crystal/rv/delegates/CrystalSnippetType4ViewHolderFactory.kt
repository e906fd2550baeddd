/*
 * Creates list items for type-4 crystal snippet data and hands span, 1 by default, to the base
 * renderer. Each createViewHolder call builds a new CrystalSnippetType4View wired to the factory's
 * interaction, sizes it to the row width and its content height, and wraps it in a DataViewHolder.
 */
package app.crystal.rv.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import crystal.snippet.type4.CrystalSnippetInteraction
import crystal.snippet.type4.CrystalSnippetType4View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DataViewHolder
import com.library.zomato.ordering.crystalrevolution.snippets.type4.CrystalSnippetDataType4

class CrystalSnippetType4ViewHolderFactory(val interaction: CrystalSnippetInteraction, span: Int = 1) : CardWidthRenderer<CrystalSnippetDataType4>(CrystalSnippetDataType4::class.java, span) {
    override fun createViewHolder(parent: ViewGroup): DataViewHolder<CrystalSnippetDataType4> {
        val view = CrystalSnippetType4View(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The same view fills both holder arguments.
        return DataViewHolder(view, view)
    }
}
