/*
 * Builds list rows for CrystalSnippetDataType2 items by wrapping a new CrystalSnippetType2View in
 * a DelegatingViewHolder, sized to the parent's full width with a wrapped height. Each view
 * receives the renderer's interaction, which may be null.
 */
package f.a.a.a.d.d.ratingv2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import ui.snippet.crystal.type2.CrystalSnippetInteraction
import ui.snippet.crystal.type2.CrystalSnippetType2View
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/**
 * widthRatio defaults to 1 and is passed unchanged to CardWidthRenderer along with the data class.
 */
class CrystalType2Renderer(val interaction: CrystalSnippetInteraction?, widthRatio:Int = 1) : CardWidthRenderer<CrystalSnippetDataType2>(CrystalSnippetDataType2::class.java,widthRatio) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<CrystalSnippetDataType2> {
        val view = CrystalSnippetType2View(parent.context, null, 0, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        return DelegatingViewHolder(view)
    }

}
