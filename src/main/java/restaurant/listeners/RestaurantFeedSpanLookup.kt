/*
 * Supplies the grid layout manager with the item at a position from the fragment's
 * secondaryAdapter. The adapter is read on each lookup, so it follows whichever adapter the
 * fragment holds at that moment.
 */
package restaurant.listeners

import com.application.zomato.newRestaurant.view.RestaurantFragment
import com.zomato.ui.lib.organisms.snippets.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.utils.rv.adapter.UniversalAdapter

class RestaurantFeedSpanLookup(adapter: UniversalAdapter, val fragment: RestaurantFragment, list: ArrayList<*>) : SpanLayoutConfigGridLayoutManager.ItemLookup {
    override fun getItem(position: Int): Any? {
        return fragment.secondaryAdapter?.getItemOrNull(position)
    }

}
