package edition.reward

import androidx.lifecycle.MutableLiveData
import app.edition.router.EditionApi
import app.edition.router.EditionDeepLinkRouter
import com.zomato.commons.network.Resource
import com.zomato.library.edition.reward.EditionRewardRequestModel
import com.zomato.library.edition.reward.EditionRewardsResponse

/**
 * Holds two separate streams; getRewards only feeds rewardsData, and RewardsResultCallback posts
 * to rewardsResult.
 */
class EditionRewardRepository(private val service: EditionApi) {

    val rewardsData: MutableLiveData<Resource<EditionRewardsResponse>> = MutableLiveData()
    val rewardsResult: MutableLiveData<Resource<EditionRewardsResponse>> = MutableLiveData()

    fun getRewards(model: EditionRewardRequestModel) {
        // Loading is posted before the request so observers show progress ahead of any callback
        // result.
        rewardsData.postValue(Resource.loading())
        service.postRewards(EditionDeepLinkRouter.rewardsPageUrl, model).enqueue(RewardsCallback(this))
    }

    /** The page as the screen reads it; the same stream as [rewardsData]. */
    val responseLiveData: MutableLiveData<Resource<EditionRewardsResponse>>
        get() = rewardsData

    /**
     * Requests the rewards of another month (the switcher's pick); the answer lands in
     * [rewardsResult], leaving the page itself as it is.
     */
    fun postRewards(model: EditionRewardRequestModel) {
        rewardsResult.postValue(Resource.loading())
        service.postRewards(EditionDeepLinkRouter.rewardsHistoryUrl, model).enqueue(RewardsResultCallback(this))
    }

}
