/*
 * Retrofit GET of start.json whose query string is the supplied version map.
 */
package app.blocker

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import com.application.zomato.appblocker.AppStartResponse

interface AppStartApi {
    @GET("start.json")
    fun getStartJson(@QueryMap queryMap: Map<String, String>): Call<AppStartResponse>
}
