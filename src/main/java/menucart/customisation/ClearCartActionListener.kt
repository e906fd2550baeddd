/*
 * Handles the clear-cart bottom sheet's outcomes: clearing removes every held item from the view
 * model's repository, while choosing the other order type or dismissing the sheet flips between
 * pickup and delivery and hands the new type to the view model.
 */
package menucart.customisation

import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.ui.lib.data.action.ActionItemData

class ClearCartActionListener(
    val items: ArrayList<OrderItem>,
    val viewModel: MenuFragmentViewModelImpl,
    val orderType: OrderType?,
) : ClearCartBottomSheet.Listener {

    /**
     * Called when the user clicks a button on the clear cart sheet.
     */
    override fun onButtonClicked(data: ActionItemData?) {
        // Null data, a null actionType or any unmatched action type does nothing.
        data?.actionType?.let { actionType ->
            when (actionType) {
                "clear_items" -> {
                    items.forEach {
                        // Each call passes the item's whole quantity.
                        viewModel.repo.removeItemInCart(it, it.quantity)
                    }
                }
                "deliver_takeaway_instead" -> {
                    var targetType = OrderType.PICKUP
                    // Every current type but PICKUP, null included, gives PICKUP; only PICKUP
                    // becomes DELIVERY.
                    if (orderType == OrderType.PICKUP) targetType = OrderType.DELIVERY
                    viewModel.orderTypeLiveData.value = targetType
                    viewModel.onOrderFlowChanged(targetType)
                }
            }
        }
    }

    /**
     * Called when the user dismisses the clear cart sheet; switches to the other order type.
     */
    override fun onDismiss() {
        var targetType = OrderType.PICKUP
        if (orderType == OrderType.PICKUP) targetType = OrderType.DELIVERY
        viewModel.orderTypeLiveData.value = targetType
        viewModel.onOrderFlowChanged(targetType)
    }
}
