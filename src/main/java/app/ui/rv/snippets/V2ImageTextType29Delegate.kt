/*
 * Creates V2ImageTextSnippetView holders for V2ImageTextSnippetDataType29. The view is constructed
 * with the optional V2ImageTextInteraction and wrapped as both arguments of DelegatingViewHolder,
 * and viewType, default 1, is forwarded to CardWidthRenderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.snippet.v2imagetext29.V2ImageTextInteraction
import app.ui.snippet.v2imagetext29.V2ImageTextSnippetView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29

class V2ImageTextType29Delegate(
    val interaction: V2ImageTextInteraction? = null,
    viewType: Int = 1,
): CardWidthRenderer<V2ImageTextSnippetDataType29>(
    V2ImageTextSnippetDataType29::class.java, viewType
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<V2ImageTextSnippetDataType29> {
        // The listener, which may be null, is given at construction, so the view holds it before
        // any bind.
        return V2ImageTextSnippetView(
            ctx = parent.context,
            interaction = interaction
        ).run { DelegatingViewHolder(this, this) }
    }
}
