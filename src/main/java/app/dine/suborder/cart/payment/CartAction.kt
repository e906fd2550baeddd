/*
 * Defines the sealed set of events the suborder cart page can raise: item removal or edit,
 * instruction text changes, refresh, single-select and selection changes, button clicks, dismiss,
 * reset and checkout. Most classes hold a nullable page model as a var that defaults to null.
 */
package app.dine.suborder.cart.payment

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.commons.snippets.suborderOptions.DineButtonOptionsSingleSelectData
import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageModel
import com.zomato.ui.lib.snippets.GenericCartButton

sealed class CartAction {

    class ItemRemove(
        val orderItem: OrderItem,
        var pageModel: DineSuborderCartPageModel? = null
    ) : CartAction()

    class ItemEdit(
        val orderItem: OrderItem,
        var pageModel: DineSuborderCartPageModel? = null
    ) : CartAction()

    class SpecialInstructionsChanged(
        val specialInstructions: String,
        var pageModel: DineSuborderCartPageModel? = null
    ) : CartAction()

    class Refresh(var pageModel: DineSuborderCartPageModel? = null) : CartAction()

    class SingleSelectChanged(
        val sectionIndex: Int,
        val optionIndex: Int,
        val singleSelectData: DineButtonOptionsSingleSelectData,
        model: DineSuborderCartPageModel? = null
    ) : CartAction()

    class ButtonClick(
        val buttonData: GenericCartButton.CartButtonData2?
    ) : CartAction()

    /**
     * Dismiss and Reset are singleton objects carrying no data, so every use refers to the same
     * instance.
     */
    object Dismiss : CartAction()

    object Reset : CartAction()

    class Checkout(var pageModel: DineSuborderCartPageModel? = null) : CartAction()

    /**
     * selectedIds defaults to null, which is a different value from an empty selection.
     */
    class SelectionChanged(val selectedIds: List<String>? = null) : CartAction()
}
