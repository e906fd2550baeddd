/*
 * Passes left and right switch gestures to the fragment's single onSwitchSelected handler, and
 * both directions use the same path.
 */
package edition.reward

import com.zomato.library.edition.dashboard.models.EditionSwitchData
import com.zomato.library.edition.reward.EditionRewardFragment
import edition.dashboard.viewholder.SwitcherViewHolder.SwitcherInteraction

class SwitchToggleListener(
        val fragment: EditionRewardFragment
) : SwitcherInteraction {

    override fun onSwitchLeft(switchData: EditionSwitchData?, direction: Int) {
        // Only an explicit isDisabled of true blocks the call; a null switchData or a null flag
        // still passes, for example a null switchData reaches the fragment as null.
        if (switchData?.isDisabled != true) {
            fragment.onSwitchSelected(
                    switchData,
                    direction
            )
        }
    }
    override fun onSwitchRight(switchData: EditionSwitchData?, direction: Int) {
        if (switchData?.isDisabled != true) {
            fragment.onSwitchSelected(
                    switchData,
                    direction
            )
        }
    }
}
