/*
 * Works like the page callback, but for the month-switcher request. It posts into rewardsResult,
 * which feeds rewardStatusLD and monthListLD.
 */
package edition.reward

import app.net.livedata.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.reward.EditionRewardsResponse
import retrofit2.Call
import retrofit2.Response

class RewardsResultCallback(private val repository: EditionRewardRepository) :
    BaseApiCallback<EditionRewardsResponse>() {
    override fun onFailureImpl(
        call: Call<EditionRewardsResponse>?,
        t: Throwable?
    ) {
        // A cancelled call posts nothing, so a loading state already posted stays as it is.
        if (call?.isCanceled == true) return
        repository.rewardsResult.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionRewardsResponse>,
        response: Response<EditionRewardsResponse>
    ) {
        // A body whose status is not "success", or no body at all, posts an error with the body's
        // message, or else the HTTP message.
        response.body()?.takeIf { it.status == "success" }?.let {
            repository.rewardsResult.postValue(Resource.success(it))
        } ?: kotlin.run {
            repository.rewardsResult.postValue(Resource.error(response.body()?.message ?: response.message()))
        }
    }

}
