/*
 * Retrofit service for the playlist GET endpoint; each query map entry becomes a URL query
 * parameter.
 */
package app.playlist.watch

import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface PlaylistApi {
    @GET("watch/playlist")
    fun fetchPlaylist(
        @QueryMap queryParams: HashMap<String, String>?
    ): Call<PlaylistData>
}
