package app.order.base.menu.cart.rv.viewholders

import android.view.View
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject

/**
 * A tap on a dish tag: its filter goes to the holder's listener as a filter change.
 */
class DishTagClickListener(
    private val holder: DishTagViewHolder,
    private val filterItem: FilterObject.FilterItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.interactionListener?.onFilterChanged(filterItem)
    }
}
