/*
 * Restarts polling after a failure: onPollFailure clears the view model's poller and then calls
 * its startPolling. Successful responses are ignored here.
 */
package dine.tablereview.presentation

import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageData
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewViewModelImpl
import com.zomato.commons.polling.LifecycleAwarePoller

class TableReviewPollListener(
    val viewModel: DineTableReviewViewModelImpl
) : LifecycleAwarePoller.PollingCallback {

    override fun onPollResponse(result: Any?) {
    }

    override fun onPollFailure(exception: Exception?) {
        viewModel.poller = null
        DineTableReviewViewModelImpl::startPolling.invoke(viewModel)
    }
}
