/*
 * Handles a tap on an active order in the list: it reads the DinePaymentStatusOrderData attached
 * to the order, asks the fragment's view model to select that order's index, and then clicks the
 * page title container.
 */
package dine.paymentstatus.callbacks

import android.widget.LinearLayout
import app.crystal.rv.delegates.ActiveOrderDelegate.ActiveOrderInteraction
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.data.ActiveOrder
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import dine.paymentstatus.model.DinePaymentStatusOrderData

class ActiveOrderClickListener(val fragment: DinePaymentStatusFragment) : ActiveOrderInteraction {
    override fun onOrderClicked(order: ActiveOrder) {
        // The safe cast gives null when networkData holds any other type. A missing index also
        // skips both steps, so such orders do nothing when tapped.
        val orderData = order.networkData as? DinePaymentStatusOrderData
        orderData?.index?.let { index ->
            fragment.viewModel?.selectOrder(index)
            // Clicks the page title container after the selection
            fragment.requireView().findViewById<LinearLayout>(R.id.pageTitleContainer).performClick()
        }
    }
}
