/*
 * Supplies RecyclerView holders for type-45 image-text data; layoutSize defaults to 1 and is
 * handed unchanged to CardWidthRenderer along with the data class.
 */
package app.ui.snippet.imagetext45

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetDataType45

class ImageTextAdapter(
    val interaction: ImageTextSnippetView.ImageTextInteraction,
    layoutSize: Int = 1) :
    CardWidthRenderer<ImageTextSnippetDataType45>(ImageTextSnippetDataType45::class.java, layoutSize) {

    /**
     * Every holder gets a new view, yet all of them share the one interaction instance.
     */
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType45>
            = ImageTextSnippetView(parent.context, interaction = interaction).let { DelegatingViewHolder<ImageTextSnippetDataType45>(it) }
}
