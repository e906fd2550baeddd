/*
 * Renders DeliveryOrderItemRendererData rows. createViewHolder inflates the row layout and passes
 * the renderer's listener to the holder. bindView fills the holder's text views and rating bar
 * from the item, then attaches a DeliveryOrderItemClickListener. That click listener reads the
 * listener from the holder, so the one given here is the one that receives item clicks.
 */
package review.order.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.rv.holders.BaseScaleRenderer
import com.zomato.library.mediakit.R
import com.zomato.library.garsario.reviews.api.model.DeliveryOrderItemRendererData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setTextDataDefault

class DeliveryOrderItemRenderer(val listener: DeliveryOrderItemViewHolder.OnItemClickListener?) : BaseScaleRenderer<UniversalRvData, DeliveryOrderItemViewHolder>(DeliveryOrderItemRendererData::class.java) {

    override fun bindView(data: UniversalRvData, holder: DeliveryOrderItemViewHolder?) {
        // Data of any other type throws ClassCastException here.
        val merchantSnipetData = data as DeliveryOrderItemRendererData
        super.bindView(merchantSnipetData, holder)

        holder?.run {
            // With no deliveryOrderItemData nothing is set, so the views keep whatever they showed
            // before.
            merchantSnipetData.deliveryOrderItemData?.let { data ->
                infoTitleView.setTextDataDefault(data.infoTitle)
                titleView.setTextDataDefault(data.title)
                subtitleView.setTextDataDefault(data.subtitle)
                ratingBar.isClickable = false
                // The bar is shown only when ratingSnippet is non-null.
                if (data.ratingSnippet != null) {
                    ratingBar.visibility = View.VISIBLE
                } else {
                    ratingBar.visibility = View.GONE
                }
                // A new listener is set on each bind, so a tap always refers to the item currently
                // bound.
                itemView?.setOnClickListener(DeliveryOrderItemClickListener(data, this))
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): DeliveryOrderItemViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.delivery_order_item_layout, parent, false)
        return DeliveryOrderItemViewHolder(v, listener)
    }
}
