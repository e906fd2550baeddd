/*
 * Builds the schedule submit request on a click by scanning the adapter's rows once. Date and time
 * rows give the ids of their Loading cells, which CellSelectionListener sets as the chosen ones,
 * and grids give the id of their selected radio button. The model then goes to the repository's
 * submitForm with the fragment's kycType, or an empty string when that is null.
 */
package app.edition.form.schedule.listeners

import android.view.View
import app.ui.snippet.state.UiState
import com.zomato.library.edition.form.schedule.models.EditionFormSchedulePostRequestModel
import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.library.edition.misc.models.EditionRvGridData
import com.zomato.ui.lib.data.cell.ZCellData
import com.zomato.ui.lib.data.radiobutton.ZRadioButtonData
import com.zomato.ui.lib.utils.rv.data.HorizontalRvData

class SubmitClickListener(private val fragment: EditionScheduleFormFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (!fragment.isAdded) {
            return
        }
        fragment.run {
            val items = adapter.items
            val flowType = kycType ?: ""
            // Collects the chosen time, date and address from the form items
            val model = EditionFormSchedulePostRequestModel()
            for (item in items) {
                if (item is HorizontalRvData) {
                    // No break follows a match, so if several cells are Loading the last one wins;
                    // rows with other listTypes are skipped.
                    when (item.listType) {
                        "appointment_time" -> item.horizontalListItems?.forEach {
                            if (it is ZCellData && it.state == UiState.Loading) {
                                model.time = it.cellData?.id
                            }
                        }
                        "appointment_date" -> item.horizontalListItems?.forEach {
                            if (it is ZCellData && it.state == UiState.Loading) {
                                model.date = it.cellData?.id
                            }
                        }
                    }
                    continue
                }
                if (item is EditionRvGridData) {
                    // Reads the grid item currently being
                    // visited.
                    val gridIndex = items.indexOfFirst { it === item }
                    if (gridIndex != -1) {
                        (items[gridIndex] as? EditionRvGridData)?.horizontalListItems?.forEach {
                            // Likewise, a later grid's selected radio overwrites an earlier one's
                            // address; fields with no match stay at the model's defaults.
                            if (it is ZRadioButtonData && it.isSelected) {
                                model.address = it.radioButtonData?.id
                            }
                        }
                    }
                }
            }
            model.flowType = flowType
            viewModel.editionRepo.submitForm(model)
        }
    }
}
