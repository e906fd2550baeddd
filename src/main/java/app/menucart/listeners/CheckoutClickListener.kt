/*
 * Handles the menu's checkout button. Each click first records a cart-opened tracking call with
 * the restaurant, subtotal, currency, order type and selected items. If the selected order-type
 * switch carries checkout click data, its AlertData is restyled and shown as a popup, and the
 * method returns there. Otherwise the view-cart click time is stamped and the cart is opened.
 */
package app.menucart.listeners

import android.view.View
import app.location.CrystalPopupDialog
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.models.OrderType
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuFragmentShowTakeawayAlertInlinedLetLambda1
import com.zomato.library.garsario.model.AlertData
import com.zomato.ui.lib.data.config.LayoutConfigData

class CheckoutClickListener(private val menuFragment: MenuFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        menuFragment.menuViewModel?.apply {
            // The order type falls back to DELIVERY when the init model or its order type is null.
            cartRepository?.trackCartOpened(
                cartStateProvider.restaurant,
                "checkout",
                cartStateProvider.getLocalSubtotal(),
                cartStateProvider.currencyCode,
                cartStateProvider.initModel?.orderType ?: OrderType.DELIVERY,
                cartStateProvider.selectedItems
            )

        }

        // A selected order type with checkout click data shows its alert instead of opening the cart
        menuFragment.menuViewModel?.getMenuRepo()?.menuInfo?.orderTypeSwitches?.
        firstOrNull { it?.isSelected == true }?.checkoutButtonClickData?.let { clickActionData ->
            val alertDialogData = clickActionData.clickActionData?.actionData as? AlertData
            // Both separators are hidden and both buttons get explicit spacing before the popup.
            // If the action data is not AlertData, alertDialogData is null, so these assignments
            // are skipped, but the popup is still attempted.
            alertDialogData?.separator1Visibility = View.GONE
            alertDialogData?.separator2Visibility = View.GONE
            alertDialogData?.positiveAction?.layoutConfig = LayoutConfigData(
                R.dimen.sushi_spacing_base, R.dimen.dimen_0, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base)
            alertDialogData?.negativeAction?.layoutConfig = LayoutConfigData(R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base, R.dimen.sushi_spacing_base
            )
            // Without an attached context nothing is shown and the cart is not opened either,
            // because the return leaves onClick.
            val context = menuFragment.context ?: return
            CrystalPopupDialog.showCrystalPopup(alertDialogData, context, MenuFragmentShowTakeawayAlertInlinedLetLambda1(menuFragment, alertDialogData), null)
            return
        }
        // The timestamp is recorded only on the path that goes on to call openCart.
        menuFragment.menuViewModel?.cartStateProvider?.viewCartClickTimestamp = System.currentTimeMillis()
        menuFragment.requireCommunicator().openCart(false)
    }
}
