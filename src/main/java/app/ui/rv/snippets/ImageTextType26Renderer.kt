/*
 * Supplies holders for ImageTextSnippetDataType26 items, each wrapping a new ImageTextType26View
 * that is given the renderer's interaction; cardWidthRatio defaults to 1 and goes straight to the
 * CardWidthRenderer constructor.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import app.snippet.imagetext.type26.ImageTextType26View

class ImageTextType26Renderer(private val interaction: ImageTextType26View.Interaction, cardWidthRatio: Int = 1) : CardWidthRenderer<ImageTextSnippetDataType26>(ImageTextSnippetDataType26::class.java, cardWidthRatio) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType26> {
        // The same interaction object is shared by every view this renderer creates.
        val view = ImageTextType26View(parent.context, interaction = interaction)
        return DelegatingViewHolder<ImageTextSnippetDataType26>(view)
    }
}
