/*
 * Builds ImageTextType37Snippet holders for ImageTextSnippetDataType37 items. Each view is given
 * full-width, wrap-content margin layout params and the optional interaction before it is wrapped
 * in a DelegatingViewHolder.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import f.b.b.a.a.a.c.imagetext.type37.ImageTextType37Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37

class ImageTextType37Adapter(private val interaction: ImageTextType37Snippet.Type37Interaction? = null, viewWidth: Int = 1): CardWidthRenderer<ImageTextSnippetDataType37>(ImageTextSnippetDataType37::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType37> {
        return ImageTextType37Snippet(parent.context).apply {
            // The view is created without a parent, so it has no layout params until they are
            // assigned here.
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setInteraction(interaction)
        }.let {
            DelegatingViewHolder<ImageTextSnippetDataType37>(it)
        }
    }
}
