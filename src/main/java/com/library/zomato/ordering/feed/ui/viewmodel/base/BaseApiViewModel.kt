/*
 * Base view model that runs paged feed requests on a given dispatcher and turns each
 * FeedAPIResponse into curated list data in resultLiveData. loadFirstPage, loadMore and refresh
 * each set requestType before makeApiCall launches the request. Responses update start and hasMore
 * for the next page.
 */
package com.library.zomato.ordering.feed.ui.viewmodel.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.utils.ResourceHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.data.curator.FeedDataCurator
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.library.zomato.ordering.home.RequestType
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.utils.rv.data.UniversalRvData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

open class BaseApiViewModel(
    val feedDataCurator: FeedDataCurator,
    val networkCoroutineContext: CoroutineDispatcher
) : ViewModel() {

    /**
     * Paging offset taken from the last successful response; refresh resets it to 0.
     */
    var start = 0
    var hasMore = false
    /**
     * Only ever set to true, on a NORMAL request whose response enables comments; nothing here
     * sets it back to false.
     */
    var commentsEnabled = false
    val commentsEnabledState = MutableLiveData<Boolean>()
    val commentsEnabledLiveData: LiveData<Boolean>
        get() = commentsEnabledState


    val resultState = MutableLiveData<Resource<List<UniversalRvData>>>()
    val resultLiveData: LiveData<Resource<List<UniversalRvData>>>
        get() = resultState

    /**
     * Set before each request and captured when the call is launched, so each result is handled by
     * the type of the request that produced it.
     */
    var requestType: RequestType = RequestType.NORMAL

    fun loadFirstPage(request: suspend () -> Resource<FeedAPIResponse>) {
        requestType = RequestType.NORMAL
        makeApiCall(request)
    }

    fun loadMore(request: suspend () -> Resource<FeedAPIResponse>) {
        requestType = RequestType.LOAD_MORE
        makeApiCall(request)
    }

    fun makeApiCall(request: suspend () -> Resource<FeedAPIResponse>) {
        val type = requestType
        viewModelScope.launch(networkCoroutineContext) {
            // Loading is posted before the request runs, so observers see it on every call.
            resultState.postValue(Resource.loading())
            val result: Resource<FeedAPIResponse> = request()

            when (result.status) {
                Resource.Status.SUCCESS -> {
                    // If the Request is NORMAL type enable the comments when the response allows it.
                    if (type == RequestType.NORMAL && result.data?.enableComments == true) {
                        commentsEnabled = true
                        commentsEnabledState.postValue(true)
                    }

                    // A null status, or any value other than the two constants, ends in a plain
                    // error.
                    when(result.data?.status) {
                        STATUS_EMPTY -> {
                            resultState.postValue(Resource.error(ResourceHelper.getString(R.string.nothing_here_yet)))
                        }
                        STATUS_SUCCESS -> {
                            // Missing fields keep the current values, so a response without start
                            // leaves the offset unchanged.
                            hasMore = result.data?.hasMore ?: hasMore
                            start = result.data?.start ?: start
                            val rvDataList: List<UniversalRvData> =
                                feedDataCurator.curateData(
                                    result.data?.results,
                                    hasMore,
                                    commentsEnabled
                                )
                            // Example: a LOAD_MORE response with status 0, start 10 and no items
                            // keeps start at 10, sets hasMore to false and posts an empty success.
                            // The same empty result on a NORMAL or refresh request posts an error
                            // instead.
                            if (rvDataList.isNotEmpty()) {
                                resultState.postValue(Resource.success(rvDataList))
                            } else if (type == RequestType.LOAD_MORE) {
                                hasMore = false
                                resultState.postValue(Resource.success(rvDataList))
                            } else {
                                resultState.postValue(Resource.error())
                            }
                        }
                        else -> resultState.postValue(Resource.error())
                    }
                }

                // The request's own message becomes the error text.
                Resource.Status.ERROR -> {
                    resultState.postValue(Resource.error(result.message))
                }

                Resource.Status.LOADING -> {
                    resultState.postValue(Resource.loading())
                }
            }
        }
    }

    /**
     * Paging is reset before the call, but commentsEnabled is left as it is, because only NORMAL
     * requests change it.
     */
    fun refresh(request: suspend () -> Resource<FeedAPIResponse>) {
        requestType = RequestType.PULL_TO_REFRESH
        start = 0
        hasMore = false
        makeApiCall(request)
    }


    /**
     * Status codes are compared as strings against the status field of FeedAPIResponse.
     */
    companion object {
        const val STATUS_SUCCESS = "0"
        const val STATUS_EMPTY = "2"
    }
}
