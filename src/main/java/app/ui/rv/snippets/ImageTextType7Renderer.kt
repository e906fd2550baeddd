/*
 * Builds ImageTextType7View holders for ImageTextSnippetDataType7 items with a required listener.
 * Each view is sized with applyParamsForNumberOfItemsFromResources, taking a dimen resource and
 * viewWidth, before it is wrapped; numberOfItems reaches CardWidthRenderer as viewWidth.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import ui.snippet.imagetext.type7.ImageTextType7Listener
import ui.snippet.imagetext.type7.ImageTextType7View

class ImageTextType7Renderer(
    private val interaction: ImageTextType7Listener,
    numberOfItems: Int = 1
) : CardWidthRenderer<ImageTextSnippetDataType7>(
    clazz = ImageTextSnippetDataType7::class.java,
    viewWidth = numberOfItems
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType7> = ImageTextType7View(
        context = parent.context,
        interaction = interaction
    ).apply {
        // The dimen passed here is items_per_screen_image_text_type_5; sizing runs before the view
        // is wrapped.
        applyParamsForNumberOfItemsFromResources(
            R.dimen.items_per_screen_image_text_type_5,
            viewWidth
        )
    }.let { DelegatingViewHolder<ImageTextSnippetDataType7>(it) }
}
