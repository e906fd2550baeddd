/*
 * Creates the list item for type-1 crystal snippet data. Each createViewHolder call builds a fresh
 * CrystalSnippetView that shares the factory's single interaction. The view is sized to fill the
 * row width and to wrap its own content height.
 */
package app.crystal.rv.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.crystal.snippet.type1.CrystalSnippetInteraction
import app.crystal.snippet.type1.CrystalSnippetView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.library.zomato.ordering.crystalrevolution.snippets.type1.CrystalSnippetDataType1

class CrystalSnippetType1ViewHolderFactory(val interaction: CrystalSnippetInteraction) : CardWidthRenderer<CrystalSnippetDataType1>(CrystalSnippetDataType1::class.java) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<CrystalSnippetDataType1> {
        val view = CrystalSnippetView(parent.context, interaction = interaction).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // The same view fills both constructor arguments of the holder.
        return DelegatingViewHolder(view, view)
    }
}
