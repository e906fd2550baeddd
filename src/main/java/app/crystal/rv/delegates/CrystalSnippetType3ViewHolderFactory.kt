/*
 * Creates list items for type-3 crystal snippet data and hands span, 1 by default, to the base
 * renderer. Each createViewHolder call builds a new CrystalSnippetType3View with no interaction,
 * sized to the row width and its content height.
 */
package app.crystal.rv.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import crystal.snippet.type3.CrystalSnippetType3View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DataViewHolder
import app.rv.holders.DelegatingViewHolder
import app.ui.animation.DataReceiver
import com.library.zomato.ordering.crystalrevolution.snippets.type3.CrystalSnippetDataType3

class CrystalSnippetType3ViewHolderFactory(span: Int = 1) : CardWidthRenderer<CrystalSnippetDataType3>(CrystalSnippetDataType3::class.java, span) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<CrystalSnippetDataType3> {
        val view = CrystalSnippetType3View(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // This cast checks only the DataReceiver interface, because the type argument is erased at
        // runtime.
        return DataViewHolder(view, view as DataReceiver<CrystalSnippetDataType3>)
    }
}
