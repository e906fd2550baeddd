package edition.reward

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.Resource
import com.zomato.library.edition.reward.EditionRewardRequestModel
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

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

    val repository: EditionRewardRepository
        get() = repo

    /** The page's overlay: a spinner while it loads, an error with a retry when it fails. */
    val rewardOverlayLD: LiveData<NitroOverlayData?> = Transformations.map(repo.rewardsData, OverlayDataMapper(this))

    /** The page's rows once it has loaded; also marks the active month. */
    val rewardItemsLD: LiveData<List<UniversalRvData>?> = Transformations.map(repo.rewardsData, ActivePositionMapper(this))

    /** True while another month's rewards are being fetched. */
    val rewardStatusLD: LiveData<Boolean?> = Transformations.map(repo.rewardsResult) { it?.status == Resource.Status.LOADING }

    /** The rows of the month picked in the switcher. */
    val monthListLD: LiveData<List<UniversalRvData>?> = Transformations.map(repo.rewardsResult, RewardItemsMapper)

    /** The page's toolbar button, handed to the host's footer. */
    val footerData: LiveData<ButtonData?> = Transformations.map(repo.rewardsData, ToolbarButtonMapper)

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
