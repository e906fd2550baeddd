/*
 * Wraps a compact restaurant model as a list item reporting the fixed type 532.
 */
package app.feed.items

import app.list.item.Typed
import com.zomato.zdatakit.restaurantModals.RestaurantCompact

class RestaurantItem(val res: RestaurantCompact, p: Int) : Typed {

    companion object {
        const val TYPE = 532
    }

    override fun getType(): Int = TYPE

}
