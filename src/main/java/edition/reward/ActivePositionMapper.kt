/*
 * Turns the loaded rewards page into list rows and, along the way, stores on the view model the
 * active position of the page's first progress-circle item. Loading and error states give null and
 * leave activePosition as it was.
 */
package edition.reward

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.helpers.EditionGenericListCurator
import com.zomato.library.edition.misc.helpers.EditionGenericListDeserializer.ProgressCircleSnippetType1Data
import com.zomato.library.edition.reward.EditionRewardsResponse
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

class ActivePositionMapper(private val viewModel: EditionRewardViewModel) : Function<Resource<EditionRewardsResponse>, List<UniversalRvData>?> {

    override fun apply(input: Resource<EditionRewardsResponse>): List<UniversalRvData>? {
        val list = if (input.status == Resource.Status.SUCCESS) {
            val response = input.data

            viewModel.apply {
                // The search stops at the first item whose data is ProgressCircleSnippetType1Data.
                // If there is no such item, or its progressCircleModel is null, activePosition is
                // set to null, which overwrites any earlier value.
                activePosition = response?.items?.find {
                    it.data.let { data -> data is ProgressCircleSnippetType1Data }
                }?.data?.run { if (this is ProgressCircleSnippetType1Data) progressCircleModel?.activePosition else null }
            }

            EditionGenericListCurator.curate(response?.items)
        } else null
        return list
    }
}
