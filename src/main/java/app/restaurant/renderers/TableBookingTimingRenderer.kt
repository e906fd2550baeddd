/*
 * Renders one table booking time slot as a button in a TimingActionViewHolder. The slot's time
 * becomes the button text. A null isSlotDisabled is treated as false. An enabled slot gets a click
 * listener, a white fill and is made clickable. A disabled slot gets a light gray fill and is made
 * non-clickable. Both states get the same gray stroke.
 */
package app.restaurant.renderers

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.utils.ResourceHelper
import app.rv.holders.BaseScaleRenderer
import app.restaurant.viewholders.ActionButtonClickListener
import app.restaurant.viewholders.TimingActionViewHolder
import com.application.zomato.R
import com.application.zomato.newRestaurant.domain.presenters.RestaurantAdapterInteractionImpl
import com.application.zomato.newRestaurant.models.models_v14.rendererdata.TableBookingTimingItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class TableBookingTimingRenderer(private val restaurantInteractionListener: RestaurantAdapterInteractionImpl) :
    BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(TableBookingTimingItemData::class.java) {

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder?) {
        val s = item as TableBookingTimingItemData
        // The cast throws for a holder of another type, while a null holder skips everything after
        // the base bind.
        holder as TimingActionViewHolder?
        super.bindView(s, holder)
        holder?.run {
            timingActionView.text = s.time
            (s.isSlotDisabled ?: false).let { isSlotDisabled ->
                if (!isSlotDisabled) timingActionView.setOnClickListener(ActionButtonClickListener(this))
                // Setting isClickable in both branches matters because holders are recycled:
                // without it, a row that once showed a disabled slot would stay non-clickable for
                // an enabled one.
                if (isSlotDisabled) {
                    timingActionView.setButtonColor(ResourceHelper.getColor(R.color.color_gray_fafafa))
                    timingActionView.isClickable = false
                } else {
                    timingActionView.setButtonColor(ResourceHelper.getColor(R.color.white))
                    timingActionView.isClickable = true
                }
                // The stroke colour is set outside the branches, so it is the same for enabled and
                // disabled slots.
                timingActionView.strokeColor = ColorStateList.valueOf(ResourceHelper.getColor(R.color.color_gray_e8e8e8))
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_table_booking_timing_action, parent, false)
        // The view holder receives the renderer's interaction listener, and the
        // ActionButtonClickListener set in bindView is built from that holder.
        return TimingActionViewHolder(view, restaurantInteractionListener)
    }
}
