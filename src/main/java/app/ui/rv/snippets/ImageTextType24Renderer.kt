/*
 * Supplies card-width RecyclerView rows for ZV2ImageTextSnippetDataType24 items by wrapping a
 * newly built ImageTextV2Type24View in a DelegatingViewHolder; binding is not overridden, so it
 * comes from CardWidthRenderer.
 */
package app.ui.rv.snippets

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.imagetext.v2type24.ImageTextV2Type24View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type24.ZV2ImageTextSnippetDataType24

class ImageTextType24Renderer : CardWidthRenderer<ZV2ImageTextSnippetDataType24>(ZV2ImageTextSnippetDataType24::class.java) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ZV2ImageTextSnippetDataType24> {
        return ImageTextV2Type24View(parent.context).let {
            DelegatingViewHolder<ZV2ImageTextSnippetDataType24>(it)
        }
    }
}
