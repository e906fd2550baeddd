/*
 * Creates DelegatingViewHolders around the v2 type 6 image-text view for
 * ZV2ImageTextSnippetDataType6 items, passing an optional interaction and giving the view full
 * width and wrapped height.
 */
package app.ui.rv.snippets

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.ui.kit.core.snippets.views.imagetext.v2type6.ImageTextType6V2Interaction as V2ImageTextType6Interaction
import app.ui.kit.core.snippets.views.imagetext.v2type6.ImageTextType6V2View as V2ImageTextType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6

class V2ImageTextType6Delegate(
    val interaction: V2ImageTextType6Interaction? = null
) : CardWidthRenderer<ZV2ImageTextSnippetDataType6>(
    clazz = ZV2ImageTextSnippetDataType6::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZV2ImageTextSnippetDataType6> {
        val view = V2ImageTextType6View(
            context = parent.context,
            interaction = interaction
        ).apply {
            // The view is constructed in code, so it needs explicit params: full parent width and
            // wrapped height.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return DelegatingViewHolder<ZV2ImageTextSnippetDataType6>(view)
    }
}
