/*
 * Delivers a tag-search outcome to the presenter's listener, if one is set, and stores a
 * successful body on the presenter first.
 */
package app.review.search.presenter

import app.review.search.model.SearchResponseModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchTagsResponseCallback(private val presenter: SearchTagsPresenter) : Callback<SearchResponseModel?> {
    override fun onFailure(call: Call<SearchResponseModel?>, t: Throwable) {
        // A failure caused by cancelRequest is not reported as an error.
        if (!call.isCanceled) {
            presenter.listener?.onError()
        }
    }

    override fun onResponse(call: Call<SearchResponseModel?>, response: Response<SearchResponseModel?>) {
        val responseBody = response.body()
        if (!response.isSuccessful || responseBody == null) {
            presenter.listener?.onError()
        } else {
            // Must be set before the listener call, because searchTags reads searchResponse.
            presenter.searchResponse = responseBody
            presenter.listener?.onTagsLoaded(presenter.searchTags)
        }
    }
}
