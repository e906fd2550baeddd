/*
 * Handles taps on schedule cells, where a cell's Loading state marks it as the chosen one in its
 * horizontal row. A tap puts the group's earlier chosen cell back to idle and marks the tapped
 * one, refreshing each through a row payload. Tapping a date cell also calls removeTrailingItems
 * with the date row's index and asks the view model for the schedule of that date and address.
 * SubmitClickListener later reads these Loading cells as the user's picks.
 */
package app.edition.form.schedule.listeners

import app.rv.holders.HorizontalListRenderer.HorizontalListPayload.ItemChangePayload
import app.switcher.CellViewHolder
import app.ui.snippet.state.UiState
import com.zomato.library.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.library.edition.misc.models.EditionRvGridData
import com.zomato.ui.lib.data.cell.ZCellData
import com.zomato.ui.lib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData

class CellSelectionListener(private val fragment: EditionScheduleFormFragment) :
    CellViewHolder.CellInteraction {
    override fun onCellClicked(data: ZCellData, state: UiState, position: Int) {
        // Only idle cells react, so tapping the cell that is already chosen (Loading) does
        // nothing.
        if (!fragment.isAdded || state != UiState.Idle) {
            return
        }
        val parentGroupId = data.cellGroupID
        val adapter = fragment.adapter
        if (state != UiState.Failed && state != UiState.Loading) {
            // The row holding the cell is the horizontal list whose listType equals the cell's
            // group ID.
            val hIndex = adapter.items.indexOfFirst {
                it is HorizontalRvData && it.listType == parentGroupId
            }
            if (hIndex != -1) {
                val h = adapter.getItemOrNull(hIndex) as? HorizontalRvData
                if (h != null) {
                    // Puts the previously chosen cell of this group back to idle
                    h.horizontalListItems?.forEachIndexed { i, it ->
                        (it as? ZCellData)?.let {
                            if (it.cellGroupID == parentGroupId && it.state == UiState.Loading) {
                                it.state = UiState.Idle
                                adapter.notifyItemChanged(
                                    hIndex,
                                    ItemChangePayload(i, it)
                                )
                            }
                        }
                    }
                    val d = h.horizontalListItems?.getOrNull(position) as? ZCellData
                    if (d != null) {
                        d.state = UiState.Loading
                        // The payload carries the cell's position inside the row, so only that
                        // cell is rebound; for example, a tap on the third cell sends
                        // ItemChangePayload(2, cell) for row hIndex.
                        adapter.notifyItemChanged(hIndex, ItemChangePayload(position, d))
                    }
                }
            }
        }
        // Only date cells trigger a new schedule request.
        if (data.cellGroupID == "appointment_date") {

            val index2 = fragment.adapter.items.indexOfFirst {
                it is HorizontalRvData && it.listType == data.cellGroupID
            }
            when (index2) {
                -1 -> null
                else -> fragment.removeTrailingItems(index2)
            }
            fragment.viewModel.fetchSchedule(
                EditionFormScheduleGetRequestModel().apply {
                    // Without a stored address, the checked radio button of the grid is used
                    address = fragment.viewModel.lastKey ?: when (val gridIndex =
                        fragment.adapter.items.indexOfFirst {
                            // When lastKey is null, the selected radio id of the first grid is
                            // used; with no grid or no selected radio, address stays null.
                            it is EditionRvGridData
                        }) {
                        -1 -> null
                        else -> (fragment.adapter.getItemOrNull(gridIndex) as? EditionRvGridData)?.horizontalListItems?.let {
                            var result: String? = null
                            for (it2 in it)
                                if (it2 is ZRadioButtonData && it2.isSelected) {
                                    result = it2.radioButtonData?.id
                                    break
                                }
                            result
                        }
                    }
                    // The date sent is the tapped cell's id, and flowType is the fragment's
                    // kycType.
                    date = data.cellData?.id
                    flowType = fragment.kycType
                }
            )
        }
    }
}
