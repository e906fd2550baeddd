/*
 * Retrofit definition of the watch home endpoint, a GET whose query string comes from a map.
 */
package app.home.search

import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface WatchSearchApi {
    @GET("watch/home")
    fun fetchWatchHome(@QueryMap options: HashMap<String, String>): Call<SearchAPIResponse>
}
