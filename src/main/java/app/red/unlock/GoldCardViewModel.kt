/*
 * Holds the card data for a GoldCardItem row and the callbacks that row reports to.
 */
package app.red.unlock

import app.alvotia.items.GoldCardItem
import com.zomato.zdatakit.restaurantModals.GoldCardData
import ui.rv.snap.BaseViewModel

class GoldCardViewModel : BaseViewModel<GoldCardItem>() {

    var cardData: GoldCardData? = null

    /**
     * Set by GoldCardViewHolder.create when the adapter's interaction implements GoldCardActions;
     * otherwise null.
     */
    var listener: GoldCardActions? = null

    override fun setItem(item: GoldCardItem) {
        // Only the item's goldCard is kept; notifyChange follows so observers see the new card.
        cardData = item.goldCard
        notifyChange()
    }

    interface GoldCardActions {
        fun onPrimaryTap(action: String)
        fun onSecondaryTap(action: String)
        fun onTertiaryTap(action: String)
        // the card's code, share button and link button (the gold card binding's clicks)
        fun onCodeClicked(code: String)
        fun onShareClicked(shareText: String)
        fun onButtonLinkClicked(buttonLink: String)
    }
}
