/*
 * Declares what the history screen reads from its view model: a refresh trigger with a fresh flag,
 * the row and header streams, and the paging state.
 */
package app.nutrition.history

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.home.RequestType
import com.library.zomato.ordering.home.quickLinks.data.NavigationHeaderData
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

interface HistoryViewContract {
    fun refresh(fresh: Boolean)
    val results: LiveData<Resource<List<UniversalRvData>>>
    val headerData: LiveData<NavigationHeaderData>
    val hasMore: Boolean
    val requestType: RequestType
}
