/*
 * Renders RestaurantEventItemRendererData rows. createViewHolder inflates res_item_event into a
 * ResEventItemVH that holds the optional click listener, and bindView fills that holder. Binding
 * lets the base renderer run first, then replaces the row's layout params with margins from the
 * data's layout config and wires a click listener. It then sets the title and timing and shows or
 * hides the subtitle, image and tag list. When event data is present, each optional view is
 * explicitly shown or hidden, so a recycled holder does not keep an earlier item's subtitle, image
 * or tags.
 */
package app.restaurant.renderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.restaurant.viewholders.RestaurantEventClickListener
import app.utils.ResourceHelper
import com.application.zomato.newRestaurant.models.data.v14.RestaurantEventItemRendererData
import com.application.zomato.newRestaurant.viewholders.ResEventItemVH
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextData
import com.zomato.zimageloader.ZImageLoader
import com.application.zomato.R

class RestaurantEventItemRenderer(private val eventItemClickListener: ResEventItemVH.EventActionListener?): BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(
    RestaurantEventItemRendererData::class.java) {

    override fun bindView(data: UniversalRvData, c: RecyclerView.ViewHolder?) {
        // The cast throws ClassCastException if any other UniversalRvData subtype reaches this
        // method; RestaurantEventItemRendererData is the class passed to the base constructor.
        val rendererData = data as RestaurantEventItemRendererData
        val holder = c as ResEventItemVH?
        super.bindView(rendererData, holder)
        if (holder != null) {
            holder.itemView.apply {
                // Fresh params are built on every bind rather than edited, so margins from a
                // previously bound item are not carried over; width matches the parent and height
                // wraps content.
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The layout config stores dimension resource ids, which are resolved to
                    // pixels here.
                    bottomMargin = ResourceHelper.getDimensionPixelSize(rendererData.layoutConfigData.marginBottom)
                    topMargin = ResourceHelper.getDimensionPixelSize(rendererData.layoutConfigData.marginTop)
                    leftMargin = ResourceHelper.getDimensionPixelSize(rendererData.layoutConfigData.marginStart)
                    rightMargin = ResourceHelper.getDimensionPixelSize(rendererData.layoutConfigData.marginEnd)
                }
            }
            // A new listener is built on each bind with the current holder and data, so it refers
            // to the item now shown.
            holder.itemView.setOnClickListener(RestaurantEventClickListener(holder, rendererData))

            val eventItemData = rendererData.restaurantEventItemData
            // Nothing in this block runs when restaurantEventItemData is null.
            eventItemData?.apply {
                holder.titleText.setZTextData(ZTextData.create(24, title, textColorAttr = android.R.attr.textColorPrimary))
                holder.timingsText.setZTextData(ZTextData.create(12, date, textColorRes = R.color.sushi_indigo_300))
                if (subtitle != null) {
                    holder.subtitleText.visibility = View.VISIBLE
                    holder.subtitleText.setZTextData(ZTextData.create(24, subtitle, textColorAttr = android.R.attr.textColorPrimary))
                } else {
                    holder.subtitleText.visibility = View.GONE
                }
                // The image is hidden when either the image object or its url is null; otherwise
                // it is shown and the url is loaded into it.
                if (image?.url == null) {
                    holder.eventImage.visibility = View.GONE
                } else {
                    holder.eventImage.visibility = View.VISIBLE
                    ZImageLoader.loadImageSimple(holder.eventImage, image?.url)
                }
                // The tag list is shown only when tags is non-null with at least one entry;
                // orEmpty only satisfies the non-null parameter after that check.
                if (tags.isNullOrEmpty().not()) {
                    holder.eventTags.visibility = View.VISIBLE
                    holder.adapter.setItems(tags.orEmpty())
                } else {
                    holder.eventTags.visibility = View.GONE
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ResEventItemVH(LayoutInflater.from(parent.context).inflate(R.layout.res_item_event, parent, false), eventItemClickListener)
    }
}
