/*
 * The network contract for search suggestions and blank state. Both methods report asynchronously
 * through the given Callback and may carry baseData alongside tracking data, and cancel() aborts
 * pending work.
 */
package app.search.repo

import app.network.Callback
import com.library.zomato.ordering.searchv14.data.AutoSuggestAPIResponse
import com.library.zomato.ordering.searchv14.data.BaseAPIData
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse

interface SearchNetworkSource {
    fun cancel()
    fun fetchAutoSuggest(
        query: String,
        trackingData: Map<String?, Any?>?,
        callback: Callback<in AutoSuggestAPIResponse?>?,
        baseData: BaseAPIData?
    )

    fun fetchBlankState(
        trackingData: Map<String?, Any?>?,
        callback: Callback<in SearchBlankStateAPIResponse?>?,
        baseData: BaseAPIData?
    )
}
