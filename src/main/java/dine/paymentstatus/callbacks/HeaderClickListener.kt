/*
 * Makes a header click ask the payment status fragment's view model to publish its state, and does
 * nothing while that view model is null.
 */
package dine.paymentstatus.callbacks

import com.library.zomato.ordering.dine.paymentStatus.domain.DinePaymentStatusHeaderData
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment

class HeaderClickListener(val fragment: DinePaymentStatusFragment, data: DinePaymentStatusHeaderData): android.view.View.OnClickListener{
    override fun onClick(v: android.view.View?) {
        fragment.viewModel?.publishState()
    }
}
