/*
 * Handles the two buttons of a type-1 checkout bill item. Button one opens the fragment's cart
 * popup with the item's popup data. Button two hands its action to the fragment's view model.
 */
package app.dine.history.orderdetails.callbacks

import app.dine.checkout.cart.billitem.BillItemType1View
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderFragment
import com.zomato.ui.lib.data.action.ActionItemData

class CheckoutBillActionListener(private val fragment: DineHistoryOrderFragment) :
    BillItemType1View.Interaction {
    override fun onButtonOneClicked(
        actionData: ActionItemData?,
        billItemData: ZDineCheckoutBillItemType1Data?
    ) {
        // When billItemData is null, null popup data is passed through. The actionData argument is
        // not used.
        fragment.showCartPopup(billItemData?.popupData)
    }

    override fun onButtonTwoClicked(
        actionData: ActionItemData?,
        billItemData: ZDineCheckoutBillItemType1Data?
    ) {
        // The click does nothing when the action is null or the fragment has no view model yet.
        if (actionData != null) fragment.viewModel?.handleAction(actionData)
    }
}
