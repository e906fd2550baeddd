/*
 * Passes each button click from the order-schedule selector to the refresh dispatcher, together
 * with a new cart refresh handler built around the given cart view model.
 */
package menucart.customisation

import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.ui.lib.data.action.ActionItemData
import app.location.RefreshDispatcher

class ActionClickListener(
        val model: CartFragmentViewModel
) : OrderScheduleSelectorFragment.ButtonClickListener {
    override fun onButtonClicked(actionData: ActionItemData) {
        RefreshDispatcher.dispatchRefresh(actionData, CartRefreshHandler(model))
    }

}
