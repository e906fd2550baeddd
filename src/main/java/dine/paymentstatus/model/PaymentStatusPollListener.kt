/*
 * Polling callback for the payment status view model. After a failed poll it clears the view
 * model's poller and starts polling again, so a failure restarts polling instead of ending it.
 */
package dine.paymentstatus.model

import com.library.zomato.ordering.dine.paymentStatus.data.DinePaymentStatusPageData
import com.library.zomato.ordering.dine.paymentStatus.domain.DinePaymentStatusViewModelImpl
import com.zomato.commons.polling.LifecycleAwarePoller

class PaymentStatusPollListener(private val viewModel: DinePaymentStatusViewModelImpl) : LifecycleAwarePoller.PollingCallback {
    override fun onPollFailure(e: Exception?) {
        viewModel.poller = null
        viewModel.startPolling()
    }

    override fun onPollResponse(result: Any?) {
        val pageData = result as DinePaymentStatusPageData?
    }
}
