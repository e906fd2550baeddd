/*
 * Creates holders for single ImageTextSnippetDataType36Item entries, each an ImageTextType36View
 * given the required item listener. Unlike the sized adapters, no items-per-screen parameters are
 * applied here.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.ui.snippet.type36.ImageTextType36View
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36Item

class ImageTextType36Adapter(
    private val interaction: ImageTextType36View.Type36ItemListener,
    viewType: Int = 1
) : CardWidthRenderer<ImageTextSnippetDataType36Item>(
    ImageTextSnippetDataType36Item::class.java,
    viewType
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType36Item> {
        val view = ImageTextType36View(parent.context, interaction = interaction)
        return DelegatingViewHolder<ImageTextSnippetDataType36Item>(view)
    }
}
