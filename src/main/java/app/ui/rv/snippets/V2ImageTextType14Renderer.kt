/*
 * Supplies holders for V2ImageTextSnippetDataType14 items, each a new ImageTextType14View built
 * with null and 0 as its second and third arguments plus the optional listener. Both constructor
 * parameters have defaults, so the renderer can be made with no listener and a cardWidthRatio of
 * 1.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.ui.imagetext.type14.ImageTextType14Listener
import app.ui.imagetext.type14.ImageTextType14View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14

class V2ImageTextType14Renderer(private val interaction: ImageTextType14Listener? = null, cardWidthRatio: Int = 1) : CardWidthRenderer<V2ImageTextSnippetDataType14>(V2ImageTextSnippetDataType14::class.java, cardWidthRatio) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<V2ImageTextSnippetDataType14> {
        val view = ImageTextType14View(parent.context, null, 0, interaction)
        return DelegatingViewHolder<V2ImageTextSnippetDataType14>(view)
    }
}
