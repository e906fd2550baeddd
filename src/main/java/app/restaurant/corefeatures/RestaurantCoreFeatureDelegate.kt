/*
 * Binds restaurant core-feature item data into CoreFeatureViewHolder instances and creates those
 * holders from one of two layouts. createViewHolder picks a layout using the constructor flag and
 * hands the interaction listener to each holder. bindView then fills the title, subtitle and
 * image, attaches a click listener, and switches the view between a card look and a plain look.
 * Recycled holders keep their old styling, so each non-null bind either sets or clears the
 * backgrounds and padding.
 */
package app.restaurant.corefeatures

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.rv.holders.BaseScaleRenderer
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.restaurant.data.RestaurantCoreFeatureItemData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.utils.getPixelOffset
import com.zomato.ui.lib.utils.getWindowBackgroundColor
import com.zomato.zimageloader.ZImageLoader
import restaurant.corefeatures.CoreFeatureClickListener
import restaurant.corefeatures.CoreFeatureViewHolder

/**
 * The listener is only passed to holders at creation. useObpLayout is fixed per delegate, so every
 * holder made by one delegate uses the same layout.
 */
class RestaurantCoreFeatureDelegate(
    val restaurantInteractionListener: CoreFeatureViewHolder.CoreFeatureListener,
    val useObpLayout: Boolean = false
) : BaseScaleRenderer<RestaurantCoreFeatureItemData, CoreFeatureViewHolder>(
    RestaurantCoreFeatureItemData::class.java
) {
    override fun bindView(
        item: RestaurantCoreFeatureItemData,
        holder: CoreFeatureViewHolder?
    ) {
        super.bindView(item, holder)
        // With a null holder, only the base bind runs and nothing else is set.
        if (holder != null) {
            holder.titleView.text = item.title
            holder.subtitleView.text = item.subtitle
            // A null imageUri passes a null url straight to the loader.
            ZImageLoader.loadImage(holder.imageView, item.imageUri?.url)
            // A new listener wrapping this holder and item replaces the one left on the recycled
            // view from its previous item.
            holder.itemView.setOnClickListener(CoreFeatureClickListener(holder, item))
            // A null shouldAddBackground counts as false and takes the plain branch.
            if (item.shouldAddBackground ?: false) {
                // Card look: stroked image and item backgrounds plus inner padding
                holder.imageView.apply {
                    // Corner radius is half the view's height, so a square image gets a
                    // circular stroke; it is applied after layout so the height is known.
                    post {
                        ViewUtils.setStrokedBackground(
                            this,
                            ResourceHelper.getColor(R.color.sushi_color_white),
                            (height / 2).toFloat(),
                            ResourceHelper.getColor(R.color.sushi_grey_200),
                            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                        )
                    }
                }
                holder.itemView.apply {
                    // Rounds the card corners by the mini spacing over the window background, with
                    // a half-dp grey stroke.
                    ViewUtils.setStrokedBackground(
                        this,
                        context.getWindowBackgroundColor(),
                        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_mini).toFloat(),
                        ResourceHelper.getColor(R.color.sushi_grey_200),
                        ResourceHelper.getDimensionPixelSize(R.dimen.half_dp)
                    )
                    // Gives page-side start padding, loose end padding and macro padding on top
                    // and bottom.
                    findViewById<LinearLayout>(R.id.parentLayout).setPaddingRelative(
                        context.getPixelOffset(
                            R.dimen.sushi_spacing_page_side
                        ),
                        context.getPixelOffset(
                            R.dimen.sushi_spacing_macro
                        ),
                        context.getPixelOffset(
                            R.dimen.sushi_spacing_loose
                        ),
                        context.getPixelOffset(
                            R.dimen.sushi_spacing_macro
                        )
                    )
                }
            } else {
                // Clears the stroked backgrounds and padding that a card-style item may have left
                // on this recycled view.
                holder.imageView.background = null
                holder.itemView.background = null
                holder.itemView.findViewById<LinearLayout>(R.id.parentLayout).setPaddingRelative(0, 0, 0, 0)
            }
        }
    }

    /**
     * Passes attachToRoot as false, so the view gets the parent's layout params but the list
     * attaches it.
     */
    override fun createViewHolder(parent: ViewGroup): CoreFeatureViewHolder =
        CoreFeatureViewHolder(
            LayoutInflater.from(parent.context).inflate(
                if (useObpLayout) {
                    R.layout.item_res_features_obp
                } else {
                    R.layout.item_res_features
                },
                parent,
                false
            ),
            restaurantInteractionListener
        )
}
