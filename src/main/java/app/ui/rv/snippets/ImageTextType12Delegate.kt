/*
 * Creates ImageTextType12View holders for ImageTextSnippetDataType12. The view is built without a
 * listener and given full-width, wrap-content margin layout params. It then gets the optional
 * interaction through setInteraction before being wrapped in DelegatingViewHolder.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.snippet.imagetext.type12.ImageTextType12View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12

class ImageTextType12Delegate(
    private val interaction: ImageTextType12View.ImageTextType12Listener? = null,
    viewWidth: Int = 1
) : CardWidthRenderer<ImageTextSnippetDataType12>(ImageTextSnippetDataType12::class.java, viewWidth)
{
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType12> {
        val snippet = ImageTextType12View(context = parent.context)
        // The view is created in code rather than inflated into the parent, so it has no layout
        // params until this assignment; MATCH_PARENT fills the list's width.
        snippet.layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        snippet.setInteraction(interaction)
        return DelegatingViewHolder(snippet, snippet)
    }
}
