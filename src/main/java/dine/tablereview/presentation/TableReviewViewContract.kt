/*
 * Contract between the table review screen and its logic. Requests go in through
 * handleActionRequest, and results come back as TableReviewUpdate. Errors come back as
 * TableReviewState together with a retry callback, and the page model is observed as LiveData.
 */
package dine.tablereview.presentation

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageModel
import com.library.zomato.ordering.dine.tableReview.domain.DineTableReviewActionRequest

interface TableReviewViewContract {

    fun handleActionRequest(requestData: DineTableReviewActionRequest)

    fun handleActionError(error: TableReviewState, retryAction: () -> Unit)

    fun handleActionResult(tableReviewUpdate: TableReviewUpdate)

    fun getDeeplinkQueryMap(): Map<String, String>

    val pageModel: LiveData<DineTableReviewPageModel>

}
