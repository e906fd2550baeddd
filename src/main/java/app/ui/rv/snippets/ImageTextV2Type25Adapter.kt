/*
 * Creates ZV2ImageTextSnippetType25 holders for ZV2ImageTextSnippetDataType25 items. The adapter's
 * required interaction listener is assigned to each new view before the view is wrapped.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.ZV2ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.ZV2ImageTextSnippetType25

class ImageTextV2Type25Adapter(
    private val interaction: ZV2ImageTextSnippetType25.InteractionListener
) :
    CardWidthRenderer<ZV2ImageTextSnippetDataType25>(ZV2ImageTextSnippetDataType25::class.java) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZV2ImageTextSnippetDataType25> {
        return ZV2ImageTextSnippetType25(parent.context)
            .apply {
                // Inside apply, a bare interaction would refer to the view's own property, so the
                // qualified adapter reference is needed to read the constructor value.
                this.interaction = this@ImageTextV2Type25Adapter.interaction
            }.let {
                DelegatingViewHolder<ZV2ImageTextSnippetDataType25>(it)
            }
    }
}
