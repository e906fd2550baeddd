/*
 * Maps each state of the rewards page response to the overlay shown over the page. Loading gives a
 * visible loading overlay. An error gives an error overlay with a closure built from the view
 * model. Success, and any other status, gives createLoadingOverlayData(false).
 */
package edition.reward

import androidx.arch.core.util.Function
import app.utils.ResourceUtils
import app.edition.overlay.EditionOverlayHelper
import com.zomato.commons.network.Resource
import com.zomato.library.edition.R
import com.zomato.library.edition.reward.EditionRewardViewModelRewardOverlayLDClosure1x1
import com.zomato.library.edition.reward.EditionRewardsResponse
import com.zomato.ui.android.overlay.NitroOverlayData

class OverlayDataMapper(private val viewModel: EditionRewardViewModel) : Function<Resource<EditionRewardsResponse>, NitroOverlayData?> {

    override fun apply(input: Resource<EditionRewardsResponse>): NitroOverlayData? {
        val loading = when (input.status) {
            Resource.Status.LOADING -> EditionOverlayHelper.utils.createLoadingOverlayData(true)
            Resource.Status.ERROR -> {
                // A failure posted as Resource.error() with no text has a null message, so it
                // falls back to the generic error string.
                val message = input.message
                    ?: ResourceUtils.getString(R.string.error_generic)
                EditionOverlayHelper.utils.createErrorOverlayData(-1, message, "", EditionRewardViewModelRewardOverlayLDClosure1x1(viewModel))
            }
            else -> EditionOverlayHelper.utils.createLoadingOverlayData(false)
        }
        return loading
    }
}
