/*
 * Builds DelegatingViewHolders around ImageTextType42View for ImageTextSnippetDataType42 items.
 * Its sizing call matches the type 17 delegate but uses its own dimen resource, and the
 * interaction listener is optional.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type42.ImageTextSnippetDataType42
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import snippet.imagetext.type42.ImageTextType42Listener
import snippet.imagetext.type42.ImageTextType42View

class ImageTextType42Delegate(
    val interaction: ImageTextType42Listener?=null,
    viewWidth: Int = 1

) : CardWidthRenderer<ImageTextSnippetDataType42>(
    clazz = ImageTextSnippetDataType42::class.java,
    viewWidth = viewWidth
) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType42> {
        val view = ImageTextType42View(parent.context , interaction = interaction)
        // Sizing combines the items_per_screen_image_text_type_42 dimen with the viewWidth held by
        // the base class.
        view.apply { applyParamsForNumberOfItemsFromResources(
            R.dimen.items_per_screen_image_text_type_42,
            viewWidth
        ) }
        return DelegatingViewHolder<ImageTextSnippetDataType42>(view)
    }
}
