/*
 * Copies each non-null reward request model into the fragment's view model.
 */
package edition.reward

import androidx.lifecycle.Observer
import com.zomato.library.edition.reward.EditionRewardFragment
import com.zomato.library.edition.reward.EditionRewardRequestModel

class RewardRequestObserver(
        val fragment: EditionRewardFragment
) : Observer<EditionRewardRequestModel?> {
    override fun onChanged(data: EditionRewardRequestModel?) {
        // A null value is skipped, so the previously stored request model stays in place.
        data?.run {
            fragment.viewModel.requestModel = this
        }
    }
}
