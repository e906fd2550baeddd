/*
 * Supplies holders for ImageTextSnippetDataType28 items, each wrapping a new ImageTextType28View
 * that receives the renderer's Listener as its listener; cardWidthRatio defaults to 1 and is
 * passed on to CardWidthRenderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import snippet.imagetext.type28.ImageTextType28View

class ImageTextType28Renderer(private val interaction: ImageTextType28View.Listener, cardWidthRatio: Int = 1) : CardWidthRenderer<ImageTextSnippetDataType28>(ImageTextSnippetDataType28::class.java, cardWidthRatio) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType28> {
        // One listener instance serves every view built here.
        val view = ImageTextType28View(parent.context, listener = interaction)
        return DelegatingViewHolder<ImageTextSnippetDataType28>(view)
    }
}
