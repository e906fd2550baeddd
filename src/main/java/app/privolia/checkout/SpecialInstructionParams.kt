package app.privolia.checkout

import app.menu.db.MenuSection
import com.library.tonguestun.faworderingsdk.cart.api.ValidateCartItemsResponseAttributes
import com.library.tonguestun.faworderingsdk.cart.rv.items.snippetcounterinfo.SnippetCounterInfoData
import com.library.tonguestun.faworderingsdk.cart.rv.items.specialinstruction.SpecialInstructionData
import com.library.tonguestun.faworderingsdk.menu.rv.menuitem.MenuItemData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

/**
 * Holds the provider plus a promoted item count and id list; both are mutable.
 */
class SpecialInstructionParams(
    val specialInstructionProvider: SpecialInstructionProvider,
    var promotedItemCount: Int,
    var cartPromotedItemIdsList: String
) {
    /** The number of items (quantities summed) that the last constructCartItems listed. */
    var itemCount = 0

    /**
     * The cart screen's rows: per counter its header, the items in the cart (marked promoted when
     * the validation lists them among its promoted items) and the counter's special instruction.
     * Counts the items, and the promoted ones with their ids (comma separated), for tracking.
     */
    fun constructCartItems(sections: List<MenuSection>, validation: ValidateCartItemsResponseAttributes): List<UniversalRvData> {
        val promotedIds = validation.promotedItems?.data?.mapNotNull { it.id }?.toSet().orEmpty()
        val rows = ArrayList<UniversalRvData>()
        val promotedInCart = ArrayList<String>()
        var count = 0
        sections.forEach { section ->
            val items = section.items.orEmpty().filter { it.quantity > 0 }
            if (items.isEmpty()) return@forEach
            val counter = section.counter
            rows.add(SnippetCounterInfoData(counterTitle = counter?.counterName, counterSubTitle = counter?.label, counterId = counter?.id))
            items.forEach { item ->
                val promoted = item.itemId in promotedIds
                rows.add(
                    MenuItemData(
                        item.itemName, item.itemId, item.counterId, item.price, null, null, item.vegType,
                        item.vegTagImageUrl, null, item.calories, item.quantity,
                        shouldShowTotalPrice = true, isEnabled = item.enabled, isPromotedItem = promoted
                    )
                )
                count += item.quantity
                if (promoted) promotedInCart.add(item.itemId)
            }
            counter?.id?.let { rows.add(SpecialInstructionData(it, specialInstructionProvider.getSpecialInstruction(it))) }
        }
        itemCount = count
        promotedItemCount = promotedInCart.size
        cartPromotedItemIdsList = promotedInCart.joinToString(",")
        return rows
    }
}
