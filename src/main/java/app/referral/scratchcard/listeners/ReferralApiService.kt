package app.referral.scratchcard.listeners

import retrofit2.http.Body as a
import retrofit2.http.POST as o
import retrofit2.http.QueryMap as u
import retrofit2.Response as y
import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDataWrapper

/**
 * Retrofit-style service: POST to order/gamification_rewards with a body map and query map.
 */
interface ReferralApiService {

    companion object {
        @JvmField
        val defaultValue = 0
    }

    /**
     * The body map allows null values; query values must be non-null strings.
     */
    @o("order/gamification_rewards")
    suspend fun fetchRewards(@a body: HashMap<String, Any?>, @u queryMap: HashMap<String, String>): y<ReferralScratchCardDataWrapper>

}
