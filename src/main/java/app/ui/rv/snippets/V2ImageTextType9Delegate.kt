/*
 * Builds and rebinds V2ImageTextSnippetDataType9 cards. createViewHolder creates a V2Type9View
 * with the possibly null listener and no sizing step. After the base rebind, rebindView passes
 * each payload of the data type to the view's setData.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.snippet.imagetext.v2type9.V2Type9ClickListener
import app.snippet.imagetext.v2type9.V2Type9View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9

class V2ImageTextType9Delegate(
    val interaction: V2Type9ClickListener? = null,
    spanCount: Int = 1
) : CardWidthRenderer<V2ImageTextSnippetDataType9>(V2ImageTextSnippetDataType9::class.java, spanCount) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<V2ImageTextSnippetDataType9> {
        val context = parent.context
        val view = V2Type9View(context, interaction = interaction)
        return DelegatingViewHolder<V2ImageTextSnippetDataType9>(view)
    }

    override fun rebindView(
        item: V2ImageTextSnippetDataType9,
        holder: DelegatingViewHolder<V2ImageTextSnippetDataType9>?,
        payloads: MutableList<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // A null holder, or one whose itemView is another type, skips the payload loop.
        val view = holder?.itemView as? V2Type9View
        if(view != null) {
            for(p in payloads) {
                // When several data payloads arrive, each goes to setData in list order, so the
                // last one is applied last.
                when(p) {
                    is V2ImageTextSnippetDataType9 -> view.setData(p)
                }
            }
        }
    }

}
