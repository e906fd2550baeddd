/*
 * Retrofit endpoints for showcases. fetchInterstitial GETs interstitial.json with city, entity and
 * coordinate query parameters plus an extra map. markViewed reports a campaign as viewed and
 * returns the raw body unparsed.
 */
package app.config.ui

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ShowcaseService {
    @GET("interstitial.json")
    fun fetchInterstitial(
        @Query("city_id") cityId: Int,
        @Query("entity_id") entityId: Int,
        @Query("entity_type") entityType: String,
        @Query("lat") latitude: Double,
        @Query("lon") longitude: Double,
        @QueryMap paramMap: Map<String, String>
    ): Call<ShowcaseContainer?>

    @GET("interstitial.json/{campaign_id}/viewed")
    fun markViewed(
        @Path("campaign_id") campaignId: Int,
        @QueryMap paramMap: Map<String, String>
    ): Call<ResponseBody>
}
