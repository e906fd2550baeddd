/*
 * Supplies view holders for type-22 image-text snippet cards in a recycler list. Each card is an
 * ImageTextType22View wired to the given listener. Its layout params are set from the type-22
 * items-per-screen dimen resource together with the viewWidth unit passed to the base renderer,
 * which defaults to 1. Binding is left to the base renderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imagetext.type22.ImageTextType22Listener
import app.imagetext.type22.ImageTextType22View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

class ImageTextType22Delegate(val interaction: ImageTextType22Listener, viewWidth: Int = 1) :
    CardWidthRenderer<ImageTextSnippetDataType22>(ImageTextSnippetDataType22::class.java, viewWidth) {

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType22> {
        val carouselTypeView = ImageTextType22View(parent.context, interaction = interaction)
        carouselTypeView.applyParamsForNumberOfItemsFromResources(
            R.dimen.items_per_screen_image_text_type_22,
            viewWidth
        )

        return DelegatingViewHolder<ImageTextSnippetDataType22>(carouselTypeView)
    }
}
