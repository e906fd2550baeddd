package app.dates

import com.application.zomato.dateRangePicker.views.DateRangePickerView
import java.util.Date

/**
 * Adapts a function to the date range picker's selection listener
 * @param selectionCallback invoked with the selected date range
 */
class DateRangeListener(
  private val selectionCallback: (startDate: Date?, endDate: Date?) -> Unit
) : DateRangePickerView.OnDateRangeSelectedListener {

  /**
   * Forwards the selected range to [selectionCallback]
   * @param start the start date as selected in the date picker
   * @param end the end date as selected in the date picker
   */
  override fun onDateRangeSelected(start: Date?, end: Date?) {
    // Both dates may be null, and they are passed through unchanged, so the callback must handle a
    // partial or cleared range.
    selectionCallback.invoke(start, end)
  }
}
