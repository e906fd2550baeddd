/*
 * Handles selection of a radio button that heads a parent group: it clears the other buttons of
 * the radio group, stores the id as the view model's lastKey, calls removeTrailingItems with the
 * last index of the item's parent group, and fetches the schedule for that address.
 */
package app.edition.form.schedule.listeners

import app.switcher.RadioButtonViewHolder
import com.zomato.library.edition.form.interfaces.EditionFormRVData
import com.zomato.library.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.ui.lib.data.radiobutton.ZRadioButtonData

class ParentGroupSelectListener(private val fragment: EditionScheduleFormFragment) :
    RadioButtonViewHolder.RadioInteraction {
    override fun onItemSelected(data: ZRadioButtonData, position: Int) {
        if (!fragment.isAdded) {
            return
        }
        fragment.run {
            deselectOtherRadioButtons(position, data.radioGroupID, adapter)
            viewModel.lastKey = data.radioButtonData?.id
            val pGroup = (adapter.getItemOrNull(position) as? EditionFormRVData)?.parentGroupID
            // Last position still inside the selected item's parent group
            val pos = pGroup?.let {
                adapter.itemCount.let {
                    var result: Int? = it - 1
                    // Example: a click at position 2 of 6 items, with items 3 and 4 in the same
                    // parent group and 5 not, gives 4; if every later item shares the group, the
                    // result is itemCount minus one.
                    for (i in position + 1 until it) {
                        val item = adapter.getItemOrNull(i)
                        if (pGroup != (item as? EditionFormRVData)?.parentGroupID) {
                            result = i - 1
                            break
                        }
                    }
                    result
                }
            }
            // Without a parent group, the clicked position itself is used.
            removeTrailingItems(pos ?: position)
            viewModel.fetchSchedule(
                EditionFormScheduleGetRequestModel().apply {
                    address = data.radioButtonData?.id
                    flowType = kycType
                }
            )
        }
    }
}
