/*
 * Renders a dining booking entry. createViewHolder inflates the dining date row into a
 * DiningDateViewHolder tied to the adapter interaction listener. bindView casts the row data, runs
 * the base bind, sets a BookingClickListener on the whole row, and then fills the date, month,
 * time, status and guest texts.
 */
package app.restaurant.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.restaurant.viewholders.BookingClickListener
import app.restaurant.viewholders.DiningDateViewHolder
import app.rv.holders.BaseScaleRenderer
import app.util2.CommonHelpers
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.RestaurantSectionBookingRendererData
import com.zomato.ui.lib.data.text.ZTextData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.setZTextDataDefault

class RestaurantSectionBookingRenderer(val restaurantInteractionListener: RestaurantAdapterInteractionImpl) : BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(RestaurantSectionBookingRendererData::class.java) {
    override fun createViewHolder(parent: ViewGroup) = DiningDateViewHolder(CommonHelpers.inflateViewChecked(parent, "parent", R.layout.rv_item_dining_date, parent, false), restaurantInteractionListener)
    override fun bindView(data: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        val item = data as RestaurantSectionBookingRendererData
        super.bindView(item, viewHolder as DiningDateViewHolder?)
        (viewHolder as DiningDateViewHolder?)?.run {
            val diningDateData = item.restaurantSectionBookingItem
            // The listener is attached even when restaurantSectionBookingItem is null, in which
            // case it is built with null booking data.
            itemView.setOnClickListener(BookingClickListener(this,diningDateData))
            // With no booking item, all six texts keep whatever a previously bound row put there.
            diningDateData?.run {

                // Day, month and time are read as plain strings from dateItemData, so a null
                // dateItemData passes null text to all three.
                dateText.setZTextDataDefault(ZTextData.create(27, colorAttr = android.R.attr.textColorPrimary, text = diningDateData.dateItemData?.day))
                monthText.setZTextDataDefault(ZTextData.create(24, colorAttr = android.R.attr.textColorPrimary, text = diningDateData.dateItemData?.month))
                timingsText.setZTextDataDefault(ZTextData.create(23, colorResId = R.color.sushi_grey_400, text = diningDateData.dateItemData?.time))
                // statusValueText shows subtitle2 and statusText shows subtitle1. These two and
                // the timings text take grey colours from resources, while the rest use theme
                // attributes.
                statusValueText.setZTextDataDefault(ZTextData.create(13, colorResId = R.color.sushi_grey_600, textData = diningDateData.subtitle2))
                statusText.setZTextDataDefault(ZTextData.create(13, colorResId = R.color.sushi_grey_600, textData = diningDateData.subtitle1))
                guestsText.setZTextDataDefault(ZTextData.create(23, colorAttr = android.R.attr.textColorPrimary, textData = diningDateData.title))

            }
        }
    }
}
