/*
 * Retrofit interface with one GET request to watch/binge that sends the given map as query
 * parameters and returns TvShowDetailPageData.
 */
package app.tvshowdetail

import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import java.util.HashMap

interface TvShowDetailApi {

    @GET("watch/binge")
    fun fetchTvShowDetail(@QueryMap params: HashMap<String, String>): Call<TvShowDetailPageData>
}
