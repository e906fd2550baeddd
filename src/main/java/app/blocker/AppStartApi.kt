package app.blocker

import ba.d
import ba.f0.f_2
import ba.f0.u
import com.application.zomato.appblocker.AppStartResponse

/**
 * Retrofit service for the start.json request; the version map is sent as query parameters.
 */
interface AppStartApi {
    @f_2("start.json")
    fun getStartJson(@u queryMap: Map<String, String>): d<AppStartResponse>
}
