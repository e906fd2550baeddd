/*
 * Creates and binds type-8 image-text snippet cards, with an optional slide-in entrance.
 * createViewHolder sizes an ImageTextType8View from the type-8 items-per-screen dimen and
 * viewWidth, and returns a DataViewHolder built with that view as both arguments. bindView sets
 * the image dimension on the item before calling the base bind. It may then start a one-time
 * animation that slides the card in from the right edge of the screen.
 */
package app.ui.rv.snippets

import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.imagetext.type8.ImageTextType8Listener
import app.imagetext.type8.ImageTextType8View
import app.rv.holders.CardWidthRenderer
import app.rv.holders.DataViewHolder
import app.rv.holders.DelegatingViewHolder
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.utils.applyParamsForNumberOfItemsFromResources
import com.zomato.ui.lib.utils.getImageDimension

class ImageTextType8Delegate(val interaction: ImageTextType8Listener?, viewWidth: Int = 1) :
    CardWidthRenderer<ImageTextSnippetDataType8>(
        ImageTextSnippetDataType8::class.java,
        viewWidth
    ) {
    override fun createViewHolder(parent: ViewGroup): DelegatingViewHolder<ImageTextSnippetDataType8> {
        val context = parent.context
        val carouselTypeView = ImageTextType8View(context, interaction = interaction)
        carouselTypeView.applyParamsForNumberOfItemsFromResources(
            R.dimen.items_per_screen_image_text_type_8,
            layoutType = viewWidth
        )

        return DataViewHolder<ImageTextSnippetDataType8>(carouselTypeView, carouselTypeView)
    }

    override fun bindView(
        item: ImageTextSnippetDataType8,
        holder: DelegatingViewHolder<ImageTextSnippetDataType8>?
    ) {
        // Set before super.bindView, from the same dimen and width unit as the card and a
        // width-to-height ratio of 1.15; a null holder assigns null here.
        item.imageData?.imageDimensionInterface =
            holder?.itemView?.context?.getImageDimension(
                widthUnit = viewWidth,
                resIdForScreenWidthSize = R.dimen.items_per_screen_image_text_type_8,
                aspectRatio = 1.15f
            )

        super.bindView(item, holder)

        // Only adapter positions 0, 1 and 2 animate, and only while the item's flag is still set.
        if (item.shouldAnimate &&
            holder != null &&
            holder.adapterPosition < 3
        ) {
            holder.itemView.apply {
                // The card starts one full screen width to the right and slides back to 0 over
                // 1400 ms, slowing sharply near the end.
                translationX = context.resources.displayMetrics.widthPixels.toFloat()
                animate().apply {
                    translationX(0f)
                    interpolator = DecelerateInterpolator(3f)
                    duration = 1400
                }.start()
            }

            // Prevent unwanted animations
            item.shouldAnimate = false
        }
    }
}
