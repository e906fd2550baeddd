/*
 * Adapts a Retrofit blank-state response to the app Callback. A non-null body goes to onSuccess,
 * while a null response or body is rerouted through onFailureImpl with a new Throwable, so both
 * outcomes end at the same callback.
 */
package app.search.repo

import app.network.Callback
import app.network.callbacks.BaseApiCallback
import retrofit2.Call
import retrofit2.Response
import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse

class SearchBlankStateCallback(
    private val callback: Callback<in SearchBlankStateAPIResponse?>?
) : BaseApiCallback<SearchBlankStateAPIResponse>() {
    override fun onResponseImpl(
        apiCall: Call<SearchBlankStateAPIResponse>?,
        response: Response<SearchBlankStateAPIResponse>?
    ) {
        response?.body()?.let { body ->
            callback?.onSuccess(body)
        } ?: onFailureImpl(apiCall, Throwable())
    }

    override fun onFailureImpl(
        apiCall: Call<SearchBlankStateAPIResponse>?,
        t: Throwable?
    ) {
        callback?.onFailure(t)
    }
}
