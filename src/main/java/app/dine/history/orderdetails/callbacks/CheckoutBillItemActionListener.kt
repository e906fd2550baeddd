/*
 * Handles the same two buttons for bills shown inside the enclosed bills view. The first button
 * shows the cart popup and the second sends its action to the view model.
 */
package app.dine.history.orderdetails.callbacks

import app.dine.checkout.bills.EnclosedBillsView
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderFragment
import com.zomato.ui.lib.data.action.ActionItemData

class CheckoutBillItemActionListener(private val fragment: DineHistoryOrderFragment) :
    EnclosedBillsView.EnclosedBillsInteraction {
    override fun onButtonOneClicked(
        actionData: ActionItemData?,
        billItemData: ZDineCheckoutBillItemType1Data?
    ) {
        // Only the bill item's popupData matters here; actionData is ignored, and a null
        // billItemData gives null popup data.
        fragment.showCartPopup(billItemData?.popupData)
    }

    override fun onButtonTwoClicked(
        actionData: ActionItemData?,
        billItemData: ZDineCheckoutBillItemType1Data?
    ) {
        // A null action or a missing view model turns this click into a no-op.
        if (actionData != null) fragment.viewModel?.handleAction(actionData)
    }
}
