/*
 * Contract for the history screen: it exposes the page model and deeplink query parameters, and
 * receives requests, results and HistoryAction errors.
 */
package app.dine.history.actions

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.dine.history.orderDetails.data.DineHistoryPageModel

interface HistoryView
{
    val pageModel: LiveData<DineHistoryPageModel>
    fun getDeeplinkQueryMap(): Map<String, String>
    fun handleActionRequest(request: HistoryRequest)
    fun handleActionResult(result: HistoryResult)
    fun handleActionError(error: HistoryAction)
}
