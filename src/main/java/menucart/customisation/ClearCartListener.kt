/*
 * Handles the two buttons of the clear-cart bottom sheet for one pending menu item add. Clearing
 * removes the saved cart and then adds the item at its position. Proceeding leaves the cart alone
 * and fires the view model's refresh event.
 */
package menucart.customisation

import app.analytics5.SingleLiveEvent
import f.a.a.a.cart.SavedCart
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.utils.removeSavedCartFromCache
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.lib.data.action.ActionItemData

class ClearCartListener(val viewModel: MenuTabFragmentViewModelImpl, val savedCart: SavedCart?, val menuItem: MenuItemData, val position: Int): ClearCartBottomSheet.Listener {
    override fun onButtonClicked(data: ActionItemData?) {
        // If data is null, or actionType is neither of the two values handled here, nothing
        // happens.
        when(data?.actionType) {
            "clear_cart" -> {
                // The saved cart is removed from the cache before the item is added, so the add
                // does not run against the old saved cart.
                removeSavedCartFromCache()
                viewModel.trackAndAddItem(menuItem, position)
        }
            "proceed_with_these_items" -> {
                if(savedCart != null) {
                    // Only logs; the saved cart is neither used nor changed on this path.
                    ZCrashLogger.logMessage("Saved cart was not null"+savedCart.isSavedCartValid())
                }
                (viewModel.refreshEvent as? SingleLiveEvent<Void>)?.value = null
            }
        }
    }

    /**
     * Dismissing the sheet without choosing an action does nothing.
     */
    override fun onDismiss() {

    }
}
