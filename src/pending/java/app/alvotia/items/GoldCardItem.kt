package app.alvotia.items

import app.list.item.Typed
import com.zomato.zdatakit.restaurantModals.GoldCardData

/**
 * The card data may be null, so renderers of this item must handle a missing card.
 */
class GoldCardItem(val goldCard: GoldCardData?) :
    Typed {
    override val type = 1009
}
