/*
 * Wraps a nullable GoldCardData in a Typed item, type 1009.
 */
package app.alvotia.items

import app.list.item.Typed
import com.zomato.zdatakit.restaurantModals.GoldCardData

class GoldCardItem(val goldCard: GoldCardData?) :
    Typed {
    override fun getType(): Int = 1009
}
