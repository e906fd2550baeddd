/*
 * Describes one change to the cart list as a closed set of cases. A case is a payload update, a
 * list of items at a position, or the change, insertion, move or removal of one item.
 */
package app.dine.checkout.cart.model

import com.zomato.ui.lib.utils.rv.data.UniversalRvData

sealed class CartUpdate {
    class PayloadUpdate(val position: Int, val payload: Any) : CartUpdate()
    class ItemListChanged(val position: Int, val itemList: List<UniversalRvData>) : CartUpdate()
    class ItemChanged(val position: Int, val item: UniversalRvData) : CartUpdate()
    class ItemInserted(val position: Int, val item: UniversalRvData) : CartUpdate()
    class ItemMoved(val fromPosition: Int, val toPosition: Int) : CartUpdate()
    class ItemRemoved(val position: Int) : CartUpdate()
}
