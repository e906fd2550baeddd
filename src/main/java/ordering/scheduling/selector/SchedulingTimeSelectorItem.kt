/*
 * Supplies the RecyclerView renderer for scheduling time selector rows: it inflates the item
 * layout into a SchedulingTimeSelectorViewHolder that carries the optional shared click listener,
 * and after the base class binds a SchedulingTimeSelectorData it marks that holder as not
 * recyclable.
 */
package ordering.scheduling.selector

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rv.holders.DataBindingRenderer
import app.util2.CommonHelpers
import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeSelectorData

class SchedulingTimeSelectorItem(
    private val clickListener: View.OnClickListener? = null
) : DataBindingRenderer<SchedulingTimeSelectorData>(SchedulingTimeSelectorData::class.java) {

    override fun bindView(item: SchedulingTimeSelectorData, holder: RecyclerView.ViewHolder?) {
        super.bindView(item, holder)
        // Each bound holder is flagged non-recyclable, so RecyclerView will not reuse its view for
        // another row.
        holder?.setIsRecyclable(false)
    }

    override fun createViewHolder(parent: ViewGroup): SchedulingTimeSelectorViewHolder {
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        val view = CommonHelpers.layoutInflaterFrom(parent, "parent").inflate(
                R.layout.item_order_scheduling_time_selector, parent, false
        )
        return SchedulingTimeSelectorViewHolder(view, clickListener)
    }
}
