/*
 * Builds ImageTextType6View holders for ImageTextSnippetDataType6 items, giving each the required
 * listener. Before wrapping, each view is sized through applyParamsForNumberOfItemsFromResources
 * using a dimen resource and viewWidth, which comes from numberOfItems.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import ui.snippet.imagetext.type6.ImageTextType6Listener
import ui.snippet.imagetext.type6.ImageTextType6View

class ImageTextType6Renderer(
    private val interaction: ImageTextType6Listener,
    numberOfItems: Int = 1
) : CardWidthRenderer<ImageTextSnippetDataType6>(
    clazz = ImageTextSnippetDataType6::class.java,
    viewWidth = numberOfItems
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType6> = ImageTextType6View(
        context = parent.context,
        interaction = interaction
    ).apply {
        // Sizing happens inside apply, before the DelegatingViewHolder is built, so the holder
        // never sees an unsized view.
        applyParamsForNumberOfItemsFromResources(
            R.dimen.items_per_screen_image_text_type_6,
            viewWidth
        )
    }.let { DelegatingViewHolder<ImageTextSnippetDataType6>(it) }
}
