/*
 * Creates ImageTextSnippetType20View holders for ImageTextSnippetDataType20 items. The optional
 * interaction defaults to null, so views can be built with no listener, and numberOfItems goes to
 * CardWidthRenderer as viewWidth.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import app.snippets.imagetext.type20.ImageTextSnippetType20View
import app.snippets.imagetext.type20.ImageTextSnippetType20View.ImageTextSnippetType20Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20

class ImageTextType20Renderer(
    private val interaction: ImageTextSnippetType20Interaction? = null,
    numberOfItems: Int = 1
) : CardWidthRenderer<ImageTextSnippetDataType20>(
    clazz = ImageTextSnippetDataType20::class.java,
    viewWidth = numberOfItems
) {
    /**
     * Every holder gets the same interaction instance, which may be null.
     */
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType20> =
        ImageTextSnippetType20View(parent.context, interaction = interaction)
            .let { DelegatingViewHolder<ImageTextSnippetDataType20>(it) }

    /**
     * Answers true unconditionally to the base class's shouldOverrideStateListProtocol query, so
     * every item of this type gets the same answer.
     */
    override fun shouldOverrideStateListProtocol(): Boolean = true
}
