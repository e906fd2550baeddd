/*
 * Builds list rows for CrystalSnippetDataType3 items: each holder wraps a new
 * CrystalSnippetType3View that gets the optional listener and is sized to full parent width with a
 * wrapped height.
 */
package f.a.a.a.d.d.ratingv2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.snippets.crystal.type3.CrystalSnippetType3View
import com.library.zomato.ordering.crystalrevolution.snippets.type3.CrystalSnippetDataType3

/**
 * Both arguments are optional, so CrystalType3Renderer() gives a renderer with no listener and a
 * widthRatio of 1.
 */
class CrystalType3Renderer(val interaction: CrystalSnippetType3View.InteractionListener? = null, widthRatio:Int = 1)
    : CardWidthRenderer<CrystalSnippetDataType3>(CrystalSnippetDataType3::class.java,widthRatio) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<CrystalSnippetDataType3> {
        val view = CrystalSnippetType3View(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return DelegatingViewHolder(view)
    }

}
