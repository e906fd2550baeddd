/*
 * Handles the two buttons of a type-1 bill item in the suborder cart. The first button opens a
 * popup built from the bill item's popup data, and the second hands its action to the fragment's
 * view model. Each does nothing when its data or host is missing.
 */
package app.dine.suborder.cart.ui

import app.dine.checkout.cart.billitem.BillItemType1View
import com.library.zomato.ordering.dine.commons.snippets.checkoutCartBillItemType1.ZDineCheckoutBillItemType1Data
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupData
import com.library.zomato.ordering.dine.commons.snippets.popup.ZDinePopupView
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.zomato.ui.lib.data.action.ActionItemData

class BillItemListener(private val fragment: DineSuborderCartFragment) : BillItemType1View.Interaction {
    override fun onButtonOneClicked(
        actionItemData: ActionItemData?,
        billItemData: ZDineCheckoutBillItemType1Data?
    ) {
        // Without popup data there is nothing to show, so the click is ignored before the host is
        // even checked.
        val popupData = billItemData?.popupData ?: return
        val activity =
            fragment.takeIf { it.isAdded }?.activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        ZDinePopupView.show(activity, ZDinePopupData.fromNetworkData(popupData))
    }

    override fun onButtonTwoClicked(
        actionItemData: ActionItemData?,
        billItemData: ZDineCheckoutBillItemType1Data?
    ) {
        // A null action is ignored, and the call is also skipped while the fragment has no view
        // model.
        if (actionItemData != null) {
            fragment.viewModel?.handleActionItem(actionItemData)
        }
    }
}
