/*
 * Turns a snackbar event that pairs an action with offer data into a gold action handled against
 * the menu view model. The handler receives the cart's resId, whether the order SDK is ready, and
 * the action together with a formatted discount amount.
 */
package app.menucart.listeners

import androidx.lifecycle.Observer
import app.gold.cart.GoldActionHandler
import app.gold.cart.OfferAmountCalculator
import app.menu.curation.CartMessageHelper
import com.library.zomato.ordering.common.OrderSDK
import com.library.zomato.ordering.data.BaseOfferData
import com.library.zomato.ordering.menucart.gold.data.GoldActionData
import com.library.zomato.ordering.menucart.gold.data.GoldActionWithTrackingData
import com.library.zomato.ordering.menucart.helpers.OfferSnackBarData
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.lib.data.action.ActionItemData
import kotlin.Pair

class OfferSnackbarObserver<T>(
    val menuFragment: MenuFragment
) :
    Observer<Pair<ActionItemData?, OfferSnackBarData>> {

    override fun onChanged(value: Pair<ActionItemData?, OfferSnackBarData>) {
        with(MenuFragment) {
            val cartStateProvider = menuFragment.menuViewModel?.cartStateProvider
            val actionItemData: ActionItemData? = value.first
            val baseOfferData: BaseOfferData? = value.second.offerData
            // The event is dropped unless the cart state provider, the action and the offer data
            // are all present.
            if (cartStateProvider != null && actionItemData != null && baseOfferData != null) {
                // The discount is calculated from the cart's currently selected items against the
                // offer. It is then formatted with the cart currency, or with an empty currency
                // string when none is available.
                GoldActionHandler.handleAction(
                    menuFragment.context,
                    menuFragment.menuViewModel,
                    GoldActionWithTrackingData(
                        cartStateProvider.resId,
                        OrderSDK.getInstance().isReady(),
                        GoldActionData(
                            actionItemData,
                            8,
                            CartMessageHelper.formatCurrencyAmount(
                                OfferAmountCalculator.calculateOfferDiscount(
                                    cartStateProvider.selectedItems,
                                    baseOfferData
                                ),
                                menuFragment.menuViewModel?.cartStateProvider?.currency
                                    ?: "",
                                false
                            )
                        )
                    )
                )
            }
        }
    }

}
