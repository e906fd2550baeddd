/*
 * Retrofit interface for the rewards endpoint: a suspending POST that sends a map body plus query
 * parameters. It returns the raw Response, so callers read status and body themselves.
 */
package app.referral.scratchcard.listeners

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.Response
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDataWrapper

interface ReferralApiService {

    companion object {
        @JvmField
        val defaultValue = 0
    }

    @POST("order/gamification_rewards")
    suspend fun fetchRewards(@Body body: HashMap<String, Any?>, @QueryMap queryMap: HashMap<String, String>): Response<ReferralScratchCardDataWrapper>

}
