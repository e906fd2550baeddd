/*
 * Supplies the grid layout manager with the item at a position from the fragment's adapter. The
 * adapter is read on each lookup, so a replaced adapter is picked up without a new lookup object.
 */
package restaurant.listeners

import com.application.zomato.newRestaurant.view.RestaurantFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class RestaurantSpanLookup(adapter: UniversalAdapter, val fragment: RestaurantFragment, list: ArrayList<*>) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? {
        return fragment.adapter?.getItemOrNull(position)
    }

}
