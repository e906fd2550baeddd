/*
 * Creates and binds type-9 image-text snippet cards whose width is computed rather than taken from
 * a layout. createViewHolder gets a width from viewWidth and the type-9 items-per-screen float
 * resource, then sets it as a fixed width with wrap-content height. bindView gives the item's
 * image a dimension built from the same resource and width unit, with
 * ImageTextType9View.aspectRatio, and only then calls the base bind.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.imagetext.type9.ImageTextType9ClickListener
import app.imagetext.type9.ImageTextType9View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DataViewHolder
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.utils.getCalculatedViewWidth
import com.zomato.ui.lib.utils.getFloatFromResource
import com.zomato.ui.lib.utils.getImageDimension

class ImageTextType9Delegate(val interaction: ImageTextType9ClickListener, viewWidth: Int = 1) :
    CardWidthRenderer<ImageTextSnippetDataType9>(ImageTextSnippetDataType9::class.java, viewWidth) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType9> {
        val context = parent.context
        val constTypeView =
            ImageTextType9View(context, interaction = interaction)

        val width = constTypeView.context.getCalculatedViewWidth(
            viewWidth,
            parent.context.getFloatFromResource(R.dimen.items_per_screen_image_text_type_9)
        )

        // MarginLayoutParams rather than plain LayoutParams, so the card can carry margins; the
        // height follows the content.
        constTypeView.layoutParams =
            ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)

        return DataViewHolder<ImageTextSnippetDataType9>(constTypeView, constTypeView)
    }

    override fun bindView(
        item: ImageTextSnippetDataType9,
        holder: DelegatingViewHolder<ImageTextSnippetDataType9>?
    ) {
        // Runs before super.bindView so the dimension is already on the item when it is bound;
        // with a null holder the dimension is set to null.
        item.imageData?.imageDimensionInterface =
            holder?.itemView?.context?.getImageDimension(
                widthUnit = viewWidth,
                resIdForScreenWidthSize = R.dimen.items_per_screen_image_text_type_9,
                aspectRatio = ImageTextType9View.aspectRatio
            )
        super.bindView(item, holder)
    }
}
