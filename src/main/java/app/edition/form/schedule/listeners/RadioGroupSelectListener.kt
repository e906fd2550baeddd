/*
 * Handles selection of a radio button inside a grid: it clears the other buttons of the radio
 * group and keeps the id as lastKey for later date requests. It then fetches the schedule for that
 * address.
 */
package app.edition.form.schedule.listeners

import app.switcher.RadioButtonViewHolder
import com.zomato.library.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.library.edition.misc.models.EditionRvGridData
import com.zomato.ui.lib.data.radiobutton.ZRadioButtonData

class RadioGroupSelectListener(private val fragment: EditionScheduleFormFragment) :
    RadioButtonViewHolder.RadioInteraction {
    override fun onItemSelected(data: ZRadioButtonData, position: Int) {
        if (!fragment.isAdded) {
            return
        }
        fragment.run {
            deselectOtherRadioButtons(position, data.radioGroupID, adapter)
            viewModel.lastKey = data.radioButtonData?.id
            // Unlike the parent group case, the index comes from the first grid whose groupID
            // equals the radio group; with no such grid, removeTrailingItems is skipped but the
            // fetch still runs.
            val index = adapter.items.indexOfFirst {
                it is EditionRvGridData && it.groupID == data.radioGroupID
            }
            if (index != -1)
                removeTrailingItems(index)
            viewModel.fetchSchedule(
                EditionFormScheduleGetRequestModel().apply {
                    address = data.radioButtonData?.id
                    flowType = kycType
                }
            )
        }
    }
}
