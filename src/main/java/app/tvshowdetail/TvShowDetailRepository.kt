/*
 * Loads TV show detail page data over the network and publishes each state as a loading, success
 * or error Resource in live data. Each loadDetails call posts loading, cancels any request still
 * running, then starts a fresh request with the stored query parameters. Its callbacks post the
 * outcome.
 */
package app.tvshowdetail

import com.library.zomato.ordering.utils.NonNullMutableLiveData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TvShowDetailRepository(val queryParams: HashMap<String, String>? = null) {

    /**
     * Holds the request in flight so the next load can cancel it.
     */
    var call: Call<TvShowDetailPageData>? = null

    /**
     * Starts as loading, so observers see a non-null state before the first request is made.
     */
    val liveData = NonNullMutableLiveData(Resource.loading<TvShowDetailPageData>())

    fun loadDetails() {
        // postValue is used because it can be called from any thread, including network callback
        // threads.
        liveData.postValue(Resource.loading())
        // Cancelling the earlier request sends it to onFailure with isCanceled set, so it posts
        // nothing.
        call?.cancel()
        // A fresh map is always built. Null or empty parameters leave it empty, and the request
        // then goes out with no query parameters.
        val queryParamsMap: HashMap<String, String> = HashMap()
        queryParams?.takeIf { it.isNotEmpty() }?.let {
            for ((key, value) in it) {
                queryParamsMap[key] = value
            }
        }

        call = RetrofitHelper.createService(TvShowDetailApi::class.java)
            .fetchTvShowDetail(queryParamsMap)
        call?.enqueue(object : Callback<TvShowDetailPageData> {

            override fun onFailure(
                call: Call<TvShowDetailPageData>,
                t: Throwable
            ) {
                // A cancelled call posts nothing, since a newer request may already have
                // begun.
                if (call.isCanceled) {
                    return
                }
                liveData.postValue(Resource.error())
            }

            override fun onResponse(
                call: Call<TvShowDetailPageData>,
                response: Response<TvShowDetailPageData>
            ) {
                // A non-2xx status and a 2xx status with a null body both become a plain error.
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        liveData.postValue(Resource.success(response.body()!!))
                    } else {
                        liveData.postValue(Resource.error())
                    }
                } else {
                    liveData.postValue(Resource.error())
                }
            }

        })
    }

}
