/*
 * Renders a TagData item as a single event tag. createViewHolder inflates the event-tag layout
 * into an EventTagViewHolder, and bindView, after the base bind, hands the whole TagData to the
 * holder's eventNameTag.
 */
package app.restaurant.renderers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.BaseScaleRenderer
import app.restaurant.viewholders.EventTagViewHolder
import app.util2.CommonHelpers
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import com.application.zomato.R

class TableBookingTimingRenderer2 :BaseScaleRenderer<UniversalRvData, RecyclerView.ViewHolder>(TagData::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = CommonHelpers.inflateViewChecked(parent, "parent", R.layout.res_event_tag, parent, false)

        return EventTagViewHolder(view)
    }

    override fun bindView(item: UniversalRvData, viewHolder: RecyclerView.ViewHolder?) {
        val data = item as TagData
        val eventHolder: EventTagViewHolder ?= viewHolder as EventTagViewHolder?
        super.bindView(item, viewHolder)
        // Both the holder and eventNameTag are reached through safe calls, so a null at either
        // step skips the update.
        eventHolder?.eventNameTag?.setTagData(data)
    }
}
