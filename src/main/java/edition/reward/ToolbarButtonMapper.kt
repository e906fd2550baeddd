/*
 * Pulls the toolbar button out of a successful rewards page response for the footer. Any other
 * state, or a missing body, gives null.
 */
package edition.reward

import androidx.arch.core.util.Function
import com.zomato.commons.network.Resource
import com.zomato.library.edition.reward.EditionRewardsResponse
import com.zomato.ui.lib.data.button.ButtonData

object ToolbarButtonMapper : Function<Resource<EditionRewardsResponse>, ButtonData?> {

    override fun apply(input: Resource<EditionRewardsResponse>): ButtonData? {
        val list = if (input.status == Resource.Status.SUCCESS) {
            input.data?.toolbarButton
        } else null
        return list
    }
}
