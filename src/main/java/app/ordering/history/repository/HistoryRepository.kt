/*
 * Supplies order-history responses as a stream, a refresh trigger, and the type and more-pages
 * state of the latest request.
 */
package app.ordering.history.repository

import androidx.lifecycle.LiveData

import com.library.zomato.ordering.home.RequestType
import com.zomato.commons.network.Resource
import com.zomato.library.nutrition.pages.history.data.GenericOrderHistoryResponse

interface HistoryRepository {
    val results: LiveData<Resource<GenericOrderHistoryResponse>>
    fun refresh(fresh: Boolean)
    val requestType: RequestType
    val hasMore: Boolean
}
