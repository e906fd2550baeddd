/*
 * Turns left and right switcher taps into the same fragment.fetchForDate call with the switch data
 * and position. Only data marked disabled is skipped, so null data still triggers a fetch.
 */
package app.edition.dashboard.listener

import com.zomato.library.edition.dashboard.models.EditionSwitchData
import com.zomato.library.edition.dashboard.views.EditionDashboardFragment
import edition.dashboard.viewholder.SwitcherViewHolder

class SwitchClickListener(private val fragment: EditionDashboardFragment) : SwitcherViewHolder.SwitcherInteraction {
    override fun onSwitchLeft(data: EditionSwitchData?, position: Int) {
        if (!(data?.isDisabled ?: false)) {
            fragment.fetchForDate(data, position)
        }
    }

    override fun onSwitchRight(data: EditionSwitchData?, position: Int) {
        if (!(data?.isDisabled ?: false)) {
            fragment.fetchForDate(data, position)
        }
    }

}
