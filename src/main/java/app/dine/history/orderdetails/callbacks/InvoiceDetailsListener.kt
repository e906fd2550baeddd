/*
 * Sends actions from the invoice details view to the fragment's view model; the invoice data
 * argument is not used.
 */
package app.dine.history.orderdetails.callbacks

import app.dine.invoicedetails.InvoiceDetailsView
import com.library.zomato.ordering.dine.commons.snippets.invoiceDetailsView.ZDineInvoiceDetailsData
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderFragment
import com.zomato.ui.lib.data.action.ActionItemData

class InvoiceDetailsListener(private val fragment: DineHistoryOrderFragment) :
    InvoiceDetailsView.Listener {
    override fun onAction(actionData: ActionItemData?, invoiceData: ZDineInvoiceDetailsData?) {
        // No action is handled when it is null or when the fragment has no view model.
        if (actionData != null) fragment.viewModel?.handleAction(actionData)
    }
}
