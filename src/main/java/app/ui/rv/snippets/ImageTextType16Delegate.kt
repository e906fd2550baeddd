/*
 * Produces RecyclerView rows for ImageTextSnippetDataType16 items; the base renderer is keyed by
 * that data class, and createViewHolder wraps a new ImageTextType16View, which shares the one
 * interaction listener, in a DelegatingViewHolder.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imagetext.type16.ImageTextType16View
import app.imagetext.type16.ImageTextType16Listener
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16

class ImageTextType16Delegate(
    val interaction : ImageTextType16Listener
) : CardWidthRenderer<ImageTextSnippetDataType16>(
    clazz = ImageTextSnippetDataType16::class.java
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType16> {
        val view = ImageTextType16View(parent.context , interaction = interaction)
        // A view built in code starts without layout params, so it is given full parent width and
        // a height that wraps its content.
        val layoutParam = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParam
        return DelegatingViewHolder<ImageTextSnippetDataType16>(view)
    }
    /**
     * Returning false turns off, for these rows, the scale animation that the base class controls
     * through this hook.
     */
    override fun shouldAddScaleAnimation(): Boolean {
        return false
    }
}
