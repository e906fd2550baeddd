/*
 * Builds and binds recycler rows for type-29 image-text snippet data. createViewHolder wraps a new
 * ImageTextType29Snippet in a DelegatingViewHolder and sizes it from the type-29 items-per-screen
 * dimension and viewWidth. bindView then writes an image dimension, computed from the same
 * resource, onto the item's image data before handing binding to the parent renderer.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.image.ImageDimensionInterface
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import com.zomato.ui.lib.utils.getImageDimension
import ui.imagetext.type29.ImageTextType29Snippet

class ImageTextType29Adapter(
    private val interaction: ImageTextType29Snippet.Type29Interaction,
    viewWidth: Int = 1
) : CardWidthRenderer<ImageTextSnippetDataType29>(
    ImageTextSnippetDataType29::class.java,
    viewWidth
) {

    override fun bindView(item: ImageTextSnippetDataType29, holder: DelegatingViewHolder<ImageTextSnippetDataType29>?) {
        val imageData = item.imageData
        // Stays null when the holder, its view or its context is missing, so the image data then
        // gets a null dimension rather than keeping an earlier one.
        var dimensions: ImageDimensionInterface? = null
        if(imageData != null) {
            holder?.itemView?.context?.let {
                dimensions =
                    it.getImageDimension(viewWidth, R.dimen.items_per_screen_image_text_type_29, 1.52f)
            }
            imageData.imageDimensionInterface = dimensions
        }
        super.bindView(item, holder)
    }

    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType29> {
        val view = ImageTextType29Snippet(parent.context, interaction = interaction)
        view.applyParamsForNumberOfItemsFromResources(R.dimen.items_per_screen_image_text_type_29, viewWidth)
        return DelegatingViewHolder<ImageTextSnippetDataType29>(view)
    }
}
