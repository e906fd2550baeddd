/*
 * Retrofit endpoints for the Pro home page and the activation-code check. Each call suspends and
 * returns the converted response body, and queryMap entries are added as extra query parameters.
 */
package app.pro.network

import app.promo.data.GoldActivationResponse
import com.application.zomato.pro.planPage.data.ProHomePageData
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ProService {
    @GET("red/homepageV15")
    suspend fun fetchHomePage(@QueryMap queryMap: MutableMap<String, String>): ProHomePageData

    @GET("red/check_activation_code")
    suspend fun checkActivationCode(@Query("city_id") cityId: Int, @Query("code") code: String?, @QueryMap queryMap: MutableMap<String?, String?>?): GoldActivationResponse?
}
