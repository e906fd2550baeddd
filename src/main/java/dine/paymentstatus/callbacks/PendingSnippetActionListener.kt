/*
 * Forwards the action tapped on a payment pending snippet to the payment status fragment's view
 * model.
 */
package dine.paymentstatus.callbacks

import com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet.ZDinePaymentPendingSnippetData
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.zomato.ui.lib.data.action.ActionItemData
import dine.paymentpending.ui.PaymentPendingView.PaymentPendingInteraction

class PendingSnippetActionListener(val fragment: DinePaymentStatusFragment) : PaymentPendingInteraction {
    override fun onActionClick(actionItemData: ActionItemData?, data: ZDinePaymentPendingSnippetData?) {
        // A null action item is passed on as is, and the whole call is skipped while the
        // fragment's view model is null.
        fragment.viewModel?.showActionItem(actionItemData)
    }
}
