/*
 * Supplies the grid layout manager with the menu adapter's item at a position, or null while the
 * activity has no menu adapter.
 */
package restaurant.listeners

import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager

class ResMenuSpanLookup(val activity: ResMenuCartActivity) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? {
        return activity.menuAdapter?.getItemOrNull(position)
    }
}
