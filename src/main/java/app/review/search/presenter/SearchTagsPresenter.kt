/*
 * Holds the state of a review-tag search: the Retrofit service, the in-flight call, the listener
 * and the last response, which searchTags flattens into plain tags. This class does not start
 * calls itself, so whoever enqueues one must store it in request for cancelRequest to stop it.
 */
package app.review.search.presenter

import app.review.search.api.SearchTagsApi
import app.review.search.model.SearchResponseModel
import com.application.zomato.review.display.model.SearchableTag
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call

class SearchTagsPresenter {

    var api: SearchTagsApi = RetrofitHelper.createService(SearchTagsApi::class.java)

    var request: Call<SearchResponseModel?>? = null
    var listener: SearchTagsListener? = null
    var searchResponse: SearchResponseModel? = null
    var selectedIndex: Int = 0
    /** The restaurant whose review tags are searched (res_id of the request). */
    var resId: Int = 0

    interface SearchTagsListener {
        fun onTagsLoaded(tags: MutableList<SearchableTag?>?)
        fun onError()
    }

    fun cancelRequest() {
        request?.let {
            if (!it.isCanceled) {
                it.cancel()
            }
        }
    }

    /**
     * Rebuilt on each read. Wrappers with null data are skipped, so items [A, null, B] yield [A,
     * B].
     */
    val searchTags: MutableList<SearchableTag?>
        get() {
            val searchableTags = mutableListOf<SearchableTag?>()
            searchResponse?.items?.forEach {
                it?.data?.let { it1 -> searchableTags.add(it1) }
            }
            return searchableTags
        }
}
