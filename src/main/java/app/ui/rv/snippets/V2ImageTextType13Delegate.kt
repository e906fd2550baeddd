/*
 * Creates V2ImageTextSnippetType13View rows for V2ImageTextSnippetDataType13 items and forwards
 * width (default 1) to CardWidthRenderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import snippet.imagetext.type13.V2ImageTextSnippetType13View

class V2ImageTextType13Delegate(
    val interaction: V2ImageTextSnippetType13View.Interaction? = null,
    width: Int = 1
) : CardWidthRenderer<V2ImageTextSnippetDataType13>(V2ImageTextSnippetDataType13::class.java, width) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<V2ImageTextSnippetDataType13> {
        // No layout params are set here, so any sizing comes from the view itself or the base
        // renderer.
        V2ImageTextSnippetType13View(parent.context, interaction = interaction).apply {
            return DelegatingViewHolder(this, this)
        }
    }

}
