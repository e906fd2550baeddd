/*
 * Lets a recycler list show type 47 items. Each view holder wraps a new ImageTextType47View wired
 * to the one interaction given to this delegate.
 */
package app.snippets.imagetext.type47

import android.view.ViewGroup
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type47.ImageTextSnippetDataType47

class ImageTextType47Delegate(
    private val interaction: ImageTextType47View.ImageTextType47Interaction,
    snippetsPerRow: Int = 1
) : CardWidthRenderer<ImageTextSnippetDataType47>(ImageTextSnippetDataType47::class.java, snippetsPerRow) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType47> = (parent.context).let {
        ImageTextType47View(it, interaction = interaction).let {
            // The same view is passed twice, once as the holder's item view and once as the
            // receiver that gets each bound item.
            DelegatingViewHolder(it, it)
        }
    }
}
