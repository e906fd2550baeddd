/*
 * Binds a SchedulingTimeSelectorData to one row by setting the title text, attaching the shared
 * click listener and running the item's optional title animation on each bind.
 */
package ordering.scheduling.selector

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeSelectorData
import com.zomato.ui.lib.atom.ZTextView
import com.zomato.ui.lib.utils.setZTextDataDefault
import app.ui.animation.DataReceiver

class SchedulingTimeSelectorViewHolder(
        view: View,
        private val clickListener: View.OnClickListener? = null
) : RecyclerView.ViewHolder(view), DataReceiver<Any?> {

    override fun setData(item: Any?) {
        // The safe cast means an item of another type yields null, so the title gets null text
        // data and no animation runs.
        val itemData = item as? SchedulingTimeSelectorData
        itemView.findViewById<ZTextView>(R.id.title).setZTextDataDefault(itemData?.textData)
        // Every row gets the same listener instance, so any per-row handling must work out the row
        // from the clicked view.
        itemView.setOnClickListener(clickListener)
        itemData?.animation?.invoke(itemView.findViewById(R.id.title))
    }
}
