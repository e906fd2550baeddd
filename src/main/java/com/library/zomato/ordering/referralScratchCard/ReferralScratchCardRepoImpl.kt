/*
 * Fetches referral scratch-card rewards through ReferralApiService and wraps the reply in a
 * Resource.
 */
package com.library.zomato.ordering.referralScratchCard

import app.config.token.NetworkUtils
import app.referral.scratchcard.listeners.ReferralApiService
import app.referral.scratchcard.listeners.ReferralDataSource
import com.zomato.commons.network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReferralScratchCardRepoImpl(
    val referralPageService: ReferralApiService
): ReferralDataSource {

    /** One scratch card: its id goes to the rewards endpoint as the postback params. */
    override suspend fun fetchScratchCardData(id: String): Resource<ReferralScratchCardDataWrapper> =
        hitAndObserveReferralScratchCardApi(id)

    override suspend fun hitAndObserveReferralScratchCardApi(postbackParams: String?): Resource<ReferralScratchCardDataWrapper> {

        // The body holds postback_params only when given, then the default network params; a
        // default key with that name would replace it.
        val requestBodyMap = HashMap<String, Any?>().apply {
            if (postbackParams != null) {
                put("postback_params", postbackParams)
            }
            val defMap: Map<String, String> = NetworkUtils.getDefaultParams()
            putAll(defMap)
        }

        // Runs on the IO dispatcher. Success needs a non-null body whose status is exactly
        // "success"; an empty body or any other status becomes an error. Exceptions from
        // fetchRewards are not caught here.
        return withContext(Dispatchers.IO) {
            val response = referralPageService.fetchRewards(requestBodyMap, HashMap(NetworkUtils.getDefaultParams()))
            val data = response.body()
            if (data != null && data.status == "success") {
                Resource.success(data)
            } else {
                Resource.error<ReferralScratchCardDataWrapper>()
            }
        }
    }
}
