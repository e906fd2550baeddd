package edition.reward

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.library.edition.reward.EditionRewardRequestModel

class EditionRewardViewModel(private val repo: EditionRewardRepository) : ViewModel() {

    /**
     * Mutable request sent on every fetchRewards call; changes made before a fetch are reflected
     * in that request.
     */
    var requestModel = EditionRewardRequestModel()
    var initialPosition: Int? = null
    var activePosition: Int? = null

    fun fetchRewards() {
        repo.getRewards(requestModel)
    }

    class RewardViewModelFactory(private val editionRewardRepo: EditionRewardRepository) :
        ViewModelProvider.NewInstanceFactory() {

        /**
         * The cast is unchecked, so this factory always builds EditionRewardViewModel whatever
         * class is asked for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return (EditionRewardViewModel(editionRewardRepo) as? T) ?: super.create(modelClass)
        }
    }
}
