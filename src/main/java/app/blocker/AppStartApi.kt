package app.blocker

import retrofit2.Call as d
import retrofit2.http.GET as f_2
import retrofit2.http.QueryMap as u
import com.application.zomato.appblocker.AppStartResponse

/**
 * Retrofit service for the start.json request; the version map is sent as query parameters.
 */
interface AppStartApi {
    @f_2("start.json")
    fun getStartJson(@u queryMap: Map<String, String>): d<AppStartResponse>
}
