/*
 * Supplies holders for ImageTextSnippetDataType17 items: each gets a new ImageTextType17View with
 * the shared interaction listener, wrapped in a DelegatingViewHolder. The viewWidth value goes to
 * the base renderer and, read back from it, to applyParamsForNumberOfItemsFromResources, so one
 * number drives both.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import snippet.imagetext.type17.ImageTextType17Listener
import snippet.imagetext.type17.ImageTextType17View

class ImageTextType17Delegate(
    val interaction: ImageTextType17Listener,
    viewWidth: Int = 1
) : CardWidthRenderer<ImageTextSnippetDataType17>(
    clazz = ImageTextSnippetDataType17::class.java,
    viewWidth = viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType17> {
        val view = ImageTextType17View(parent.context , interaction = interaction)
        view.apply {
            // The helper gets the items_per_screen_image_text_type_17 dimen resource together with
            // viewWidth.
            applyParamsForNumberOfItemsFromResources(
                R.dimen.items_per_screen_image_text_type_17,
                viewWidth
            )
        }
        return DelegatingViewHolder<ImageTextSnippetDataType17>(view)
    }
}
