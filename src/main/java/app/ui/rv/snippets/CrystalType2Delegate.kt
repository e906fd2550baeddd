/*
 * Creates CrystalSnippetType2View rows for CrystalSnippetDataType2 items. The constructor passes
 * the optional interaction to each view and forwards viewWidth, which defaults to 1, to
 * CardWidthRenderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.ui.crystal.snippet.type2.CrystalSnippetInteraction
import app.ui.crystal.snippet.type2.CrystalSnippetType2View
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

class CrystalType2Delegate(
    val interaction : CrystalSnippetInteraction?,
    viewWidth : Int = 1
) : CardWidthRenderer<CrystalSnippetDataType2>(CrystalSnippetDataType2::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<CrystalSnippetDataType2> {
        CrystalSnippetType2View(parent.context, null, 0, interaction).apply {
            // Each row fills the parent's width and wraps its content in height.
            layoutParams = ViewGroup.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT)
            return DelegatingViewHolder(this,this)
        }
    }

}
