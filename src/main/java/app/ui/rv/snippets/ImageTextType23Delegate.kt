/*
 * Creates view holders for type-23 image-text snippet cards. Each holder wraps a new
 * ImageTextType23View that reports clicks to the given listener. Before the holder is returned,
 * the view's layout params are set from the type-23 items-per-screen dimen resource and viewWidth,
 * which is passed as the layoutType argument and defaults to 1. Binding is left to the base
 * renderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imagetext.type23.ImageTextType23ClickListener
import app.imagetext.type23.ImageTextType23View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources

class ImageTextType23Delegate(val interaction: ImageTextType23ClickListener, viewWidth: Int = 1) :
    CardWidthRenderer<ImageTextSnippetDataType23>(
        ImageTextSnippetDataType23::class.java,
        viewWidth
    ) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType23> {
        val context = parent.context
        val carouselTypeView = ImageTextType23View(context, interaction = interaction)
        carouselTypeView.applyParamsForNumberOfItemsFromResources(
            R.dimen.items_per_screen_image_text_type_23,
            layoutType = viewWidth
        )

        return DelegatingViewHolder<ImageTextSnippetDataType23>(carouselTypeView)
    }
}
