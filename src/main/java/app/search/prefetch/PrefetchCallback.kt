package app.search.prefetch

import app.network.Callback
import com.library.zomato.ordering.home.RequestType
import com.library.zomato.ordering.home.prefetch.PrefetchedResultModel
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchTabData

class PrefetchCallback(
    /** Outer prefetcher — used to store results and emit tracking events. */
    val prefetcher: SearchPrefetcher,
    /** Tab-dimension-id (tadId) this callback is prefetching results for. */
    val tadId: String,
    /** Previously prefetched model whose unique id is reported with the tracking events. */
    val prefetchedModel: PrefetchedResultModel?
) : Callback<Any?> {

    /**
     * Handles a failed prefetch response.
     * Removes the pending-request record and emits a `pre_loaded` tracking event with status `failure`.
     */
    override fun onFailure(throwable: Throwable?) {
        // Removing the entry lets a later discardAndPrefetch for this id send a new request.
        prefetcher.pendingRequests.remove(tadId)
        prefetcher.tracker.trackEvent(
            tadId,
            "pre_loaded",
            "",
            if (prefetchedModel != null) prefetchedModel.resultUniqueId else null,
            "failure"
        )
    }

    /**
     * Handles a successful prefetch response.
     * Validates the tab id in the response matches this callback's [tadId],
     * stores the result, and emits a `pre_loaded` tracking event with status `success`.
     */
    override fun onSuccess(data: Any?) {
        val response : SearchAPIResponse = data as SearchAPIResponse
        val tabData : SearchTabData? =  response.tabData
        // Responses whose tab id does not match this callback's id, ignoring case, are not stored
        // or tracked, but the pending entry is still removed.
        if (tadId.equals(tabData?.resultTabId, ignoreCase = true)) {
            // A new unique id is made for each response, and the previous model's id is reported
            // next to it.
            val uniqueId: String = prefetcher.generateUniqueId()
            prefetcher.storeResult(tadId, response, true, RequestType.PRE_FETCH, uniqueId)
            prefetcher.tracker.trackEvent(
                tadId,
                "pre_loaded",
                uniqueId,
                if (prefetchedModel != null) prefetchedModel.resultUniqueId else null,
                "success"
            )
        }
        prefetcher.pendingRequests.remove(tadId)
    }
}
