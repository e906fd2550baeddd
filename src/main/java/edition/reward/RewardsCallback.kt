/*
 * Network callback for the rewards page request. It posts the outcome into the repository's
 * rewardsData, which the view model's overlay, row and footer mappers all read.
 */
package edition.reward

import app.net.livedata.BaseApiCallback
import com.zomato.commons.network.Resource
import com.zomato.library.edition.reward.EditionRewardsResponse
import retrofit2.Call
import retrofit2.Response

class RewardsCallback(private val repository: EditionRewardRepository) :
    BaseApiCallback<EditionRewardsResponse>() {
    override fun onFailureImpl(
        call: Call<EditionRewardsResponse>?,
        t: Throwable?
    ) {
        // A cancelled call posts nothing, so rewardsData keeps its last value.
        if (call?.isCanceled == true) return
        repository.rewardsData.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionRewardsResponse>,
        response: Response<EditionRewardsResponse>
    ) {
        // Only a body whose status equals "success" counts. A null body or any other status posts
        // an error carrying the body's message, or else the HTTP message.
        response.body()?.takeIf { it.status == "success" }?.let { rewardsResponse ->
            repository.rewardsData.postValue(Resource.success(rewardsResponse))
        } ?: kotlin.run {
            repository.rewardsData.postValue(Resource.error(response.body()?.message ?: response.message()))
        }
    }

}
