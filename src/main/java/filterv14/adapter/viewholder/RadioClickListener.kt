/*
 * Passes a tap on a radio row to the holder's callback as onItem with the bound item, and does
 * nothing for a null item.
 */
package filterv14.adapter.viewholder

import android.view.View
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject

class RadioClickListener (private val holder: FilterRadioButtonViewHolder, private val item: FilterObject.FilterItem?) : View.OnClickListener {
    override fun onClick(view: View?) {
        item?.let {
            holder.callback?.onItem(it)
        }
    }
}
