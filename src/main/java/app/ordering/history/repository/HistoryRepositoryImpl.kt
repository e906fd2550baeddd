/*
 * Fetches order-history pages and publishes each request's loading, success or error state on one
 * results stream. refresh either starts over or asks for the next page with the postback data
 * saved from the last successful response. It also cancels any request still running. A successful
 * response also updates hasMore and the saved postback data.
 */
package app.ordering.history.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.nutrition.api.NutritionOrderApi
import app.utils.ResourceHelper

import retrofit2.Call
import retrofit2.Response

import com.library.zomato.ordering.home.RequestType
import com.zomato.commons.network.Resource
import com.zomato.library.nutrition.R
import com.zomato.library.nutrition.pages.history.data.GenericOrderHistoryResponse

import app.network.BaseApiCallback

import java.util.HashMap

class HistoryRepositoryImpl(private val service: NutritionOrderApi) : HistoryRepository {

    private val resultsData = MutableLiveData<Resource<GenericOrderHistoryResponse>>()
    override val results: LiveData<Resource<GenericOrderHistoryResponse>>
        get() = resultsData
    private var call: Call<GenericOrderHistoryResponse>? = null
    /**
     * Null until the first successful response, so a load-more sent before that carries a null
     * postback_data.
     */
    private var postbackParams: String? = null

    override var hasMore = false

    override var requestType = RequestType.NORMAL

    override fun refresh(fresh: Boolean) {
        val params: HashMap<String, Any?> = hashMapOf()

        // requestType is set before the call is made, so the callback and the view model read the
        // type of the newest request.
        if (fresh) {
            requestType = RequestType.NORMAL
            params["fresh_call"] = 1
        } else {
            requestType = RequestType.LOAD_MORE
            params["postback_data"] = postbackParams
        }

        resultsData.value = Resource.loading()
        // Only the latest request may publish results
        call?.cancel()
        call = service.fetchOrderHistory(NutritionOrderApi.orderHistoryUrl, params as HashMap<String, Any>)
        call?.enqueue(object : BaseApiCallback<GenericOrderHistoryResponse>() {
            override fun onFailureImpl(
                call: Call<GenericOrderHistoryResponse>?,
                t: Throwable?
            ) {
                // A cancelled request has been replaced by a newer one, so its failure must not
                // overwrite that request's loading state.
                if (call?.isCanceled == true) {
                    return
                }
                resultsData.value = Resource.error()
            }

            override fun onResponseImpl(
                call: Call<GenericOrderHistoryResponse>?,
                response: Response<GenericOrderHistoryResponse>?
            ) {
                // A body whose status is "failed", or no body at all, falls through to an error
                // carrying the body's message, if there is one.
                response?.body()?.takeIf { it.status != "failed" }?.let {
                    // An empty first page is shown as an empty state, an empty next page is not
                    if (it.results == null || it.results!!.isEmpty()) {
                        if (requestType != RequestType.LOAD_MORE) {
                            resultsData.value =
                                Resource.error(ResourceHelper.getString(R.string.emptycases_no_content))
                            return
                        }
                    }
                    // A missing hasMore counts as false, and missing postback data is stored as an
                    // empty string.
                    hasMore = it.hasMore ?: false
                    this@HistoryRepositoryImpl.postbackParams = it.postbackParams ?: ""
                    resultsData.value = Resource.success(it)
                    return
                }
                resultsData.value = Resource.error(
                    response?.body()?.message
                )
            }
        })
    }
}
