/*
 * Holder for a date picker row, pairing any data binding with a DatePickerItemViewModel and typed
 * for DateItem data.
 */
package events.tabbed.viewholder

import androidx.databinding.ViewDataBinding
import app.search.dates.model.DateItem
import app.search.events.collection.DatePickerItemViewModel
import ui.rv.snap.BaseViewHolder

class DatePickerViewHolder constructor(binding: ViewDataBinding, viewModel: DatePickerItemViewModel) :
    BaseViewHolder<DateItem, DatePickerItemViewModel>(binding, viewModel) {

    companion object
}
