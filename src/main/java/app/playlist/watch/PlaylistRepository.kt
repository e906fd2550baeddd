/*
 * Loads the playlist over the network and publishes its state as a Resource stream that starts at
 * loading and stays there until refreshPlaylist is first called. Each refreshPlaylist posts
 * loading, cancels any call still running, builds a fresh query map and enqueues a new call whose
 * callback posts success or error. The view model reads currentCall to cancel it when cleared.
 */
package app.playlist.watch

import com.library.zomato.ordering.utils.NonNullMutableLiveData
import com.library.zomato.ordering.watch.WatchUtils
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlaylistRepository(private val queryParams : HashMap<String,String>? = null) {
    val playlistLiveData: NonNullMutableLiveData<Resource<PlaylistData>> =
        NonNullMutableLiveData(Resource.loading())

    var currentCall: Call<PlaylistData>? = null

    fun refreshPlaylist() {
        playlistLiveData.postValue(Resource.loading())
        currentCall?.cancel()
        // A fresh map per refresh leaves the constructor map unmodified; entity params are copied
        // in after it, so they win on duplicate keys, e.g. {a=1} plus entity {a=2, b=3} gives
        // {a=2, b=3}.
        val updatedQueryParams = HashMap<String,String>()
        queryParams?.takeIf { it.size > 0 }?.apply {
            entries.forEach {
                updatedQueryParams[it.key] = it.value
            }
        }
        WatchUtils.getEntityParams().entries.forEach {
            updatedQueryParams[it.key] = it.value
        }
        currentCall = RetrofitHelper.createService(PlaylistApi::class.java).fetchPlaylist(updatedQueryParams)
        currentCall?.enqueue(object : Callback<PlaylistData> {
            override fun onFailure(call: Call<PlaylistData>, t: Throwable) {
                // A cancelled call posts nothing, since a cancel comes from refreshing and a newer
                // request is already loading.
                if (call.isCanceled) {
                    return
                }
                playlistLiveData.postValue(Resource.error())
            }
            override fun onResponse(call: Call<PlaylistData>, response: Response<PlaylistData>) {
                when {
                    // A 2xx response with a null body is still posted as error, as is any non-2xx
                    // response.
                    response.isSuccessful -> {
                        response.body()?.also {
                            playlistLiveData.postValue(Resource.success(it))
                        } ?: playlistLiveData.postValue(Resource.error())
                    }
                    else -> playlistLiveData.postValue(Resource.error())
                }
            }
        })
    }
}
