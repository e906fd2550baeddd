/*
 * Builds list rows for CrystalSnippetDataType1 items: each new holder wraps a freshly created
 * CrystalSnippetV2Type1 view that gets this renderer's callback and is sized to the parent's full
 * width with a height that wraps its content.
 */
package f.a.a.a.d.d.ratingv2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.snippets.crystal.callback.CrystalSnippetCallback
import com.library.zomato.ordering.crystalrevolution.snippets.type1.CrystalSnippetDataType1
import com.library.zomato.ordering.crystalrevolutionNew.snippets.type1.CrystalSnippetV2Type1

class CrystalType1Renderer(val interaction: CrystalSnippetCallback) : CardWidthRenderer<CrystalSnippetDataType1>(CrystalSnippetDataType1::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<CrystalSnippetDataType1> {
        // The same interaction instance goes to every view this renderer creates, so callbacks
        // from all rows reach one receiver.
        val view = CrystalSnippetV2Type1(parent.context, interaction = interaction)
        view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)

        return DelegatingViewHolder(view)
    }
}
