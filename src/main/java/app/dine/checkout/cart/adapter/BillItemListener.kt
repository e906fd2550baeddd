/*
 * Relays the two button interactions of BillItemType1View to the fragment's view model, passing
 * the action and item unchanged: button one goes to onButtonTap and button two goes to
 * onBillOptionToggled.
 */
package app.dine.checkout.cart.adapter

import app.dine.checkout.cart.billitem.BillItemType1View
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.zomato.ui.lib.data.action.ActionItemData

class BillItemListener(val fragment: DineCheckoutCartFragment) : BillItemType1View.Interaction {

    override fun onButtonOneClicked(
        clickAction: ActionItemData?,
        item: ZDineCheckoutBillItemType1Data?
    ) {
        // Nothing happens while the fragment's viewModel is null.
        fragment.viewModel?.onButtonTap(clickAction, item)
    }

    override fun onButtonTwoClicked(
        toggleAction: ActionItemData?,
        item: ZDineCheckoutBillItemType1Data?
    ) {
        fragment.viewModel?.onBillOptionToggled(toggleAction, item)
    }

}
