/*
 * Creates the RecyclerView view holder for ImageTextSnippetDataType41 items. It builds an
 * ImageTextType41View that receives the required listener, then sizes it through
 * applyParamsForNumberOfItemsFromResources. That helper gets the type 41 items-per-screen
 * dimension and the viewWidth kept by CardWidthRenderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imagetext.type41.ImageTextType41Listener
import app.imagetext.type41.ImageTextType41View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextSnippetDataType41
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

class ImageTextType41Delegate(
    private val interaction: ImageTextType41Listener,
    viewWidth: Int = 1
) : CardWidthRenderer<ImageTextSnippetDataType41>(ImageTextSnippetDataType41::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType41> {
        val view = ImageTextType41View(
            context = parent.context,
            interaction = interaction
        )

        // viewWidth is read back from the base renderer, which received it in the constructor
        // (default 1).
        view.applyParamsForNumberOfItemsFromResources(R.dimen.items_per_screen_image_text_type_41, viewWidth)
        return DelegatingViewHolder<ImageTextSnippetDataType41>(view)
    }
}
