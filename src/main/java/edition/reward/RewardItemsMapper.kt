/*
 * Maps the month-switcher response to curated list rows, but only for a successful response;
 * loading and error states give null.
 */
package edition.reward

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource
import com.zomato.library.edition.misc.helpers.EditionGenericListCurator
import com.zomato.library.edition.reward.EditionRewardsResponse
import com.zomato.ui.lib.utils.rv.data.UniversalRvData

object RewardItemsMapper : Function<Resource<EditionRewardsResponse>, List<UniversalRvData>?> {

    override fun apply(input: Resource<EditionRewardsResponse>): List<UniversalRvData>? {
        val list = if (input.status == Resource.Status.SUCCESS) {
            // A missing body or items list reaches the curator as null.
            EditionGenericListCurator.curate(input.data?.items)
        } else null
        return list
    }
}
