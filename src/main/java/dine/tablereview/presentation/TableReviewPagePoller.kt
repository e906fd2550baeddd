/*
 * Polls table review page data at a fixed interval through LifecycleAwarePoller. Each round
 * fetches with query parameters taken from the communicator at that moment, then hands the result,
 * possibly null, back to the communicator.
 */
package dine.tablereview.presentation

import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageData
import com.zomato.commons.polling.LifecycleAwarePoller

class TableReviewPagePoller(
    val intervalMillis: Long,
    val fetcher: TableReviewPageFetcher,
    val communicator: PollCommunicator
) : LifecycleAwarePoller<DineTableReviewPageData>() {

    override suspend fun doWork(): DineTableReviewPageData? = fetcher.getPageData(communicator.getQueryParams())

    override fun nextIntervalDelayInMillis(t: DineTableReviewPageData?) = intervalMillis

    /**
     * This serves as the delivery hook: the result is forwarded before returning true, so polling
     * is never stopped from here.
     */
    override fun shouldContinuePolling(t: DineTableReviewPageData?): Boolean {
        communicator.onPageDataReceived(t)
        return true
    }

    interface PollCommunicator {
        fun onPageDataReceived(pageData: DineTableReviewPageData?)

        fun getQueryParams(): Map<String, String?>?
    }
}
