package app.search.repo

import app.network.Callback
import app.network.callbacks.BaseApiCallback
import retrofit2.Call as d
import retrofit2.Response as y
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse

class SearchBlankStateCallback(
    private val callback: Callback<in SearchBlankStateAPIResponse?>?
) : BaseApiCallback<SearchBlankStateAPIResponse>() {
    override fun onResponseImpl(
        apiCall: d<SearchBlankStateAPIResponse>?,
        response: y<SearchBlankStateAPIResponse>?
    ) {
        // A missing body goes through the failure path, so the callback always receives exactly
        // one result.
        response?.body()?.let { body ->
            callback?.onSuccess(body)
        } ?: onFailureImpl(apiCall, Throwable())
    }

    override fun onFailureImpl(
        apiCall: d<SearchBlankStateAPIResponse>?,
        t: Throwable?
    ) {
        callback?.onFailure(t)
    }
}
