package app.referral.scratchcard.listeners

import com.library.zomato.ordering.referralScratchCard.ReferralScratchCardDataWrapper
import com.zomato.commons.network.Resource

/**
 * Source for one card's data by id, wrapped in a Resource for status handling.
 */
interface ReferralDataSource {

    companion object {
        @JvmField
        val defaultValue = 0
    }

    suspend fun fetchScratchCardData(id : String) : Resource<ReferralScratchCardDataWrapper>

    /** The rewards page; postbackParams (when given) go to the server as they came. */
    suspend fun hitAndObserveReferralScratchCardApi(postbackParams: String?): Resource<ReferralScratchCardDataWrapper>

}
