/*
 * Callbacks for a date range changing or being set, a filter applied with start and end
 * timestamps, and filters cleared.
 */
package app.dates.callbacks

import java.util.Date

interface DateFilterListener {
  fun onDateRangeChanged(startDate: Date?, endDate: Date?)
  fun onFilterApplied(startDateTimeStamp: String, startTimeStamp: Int, endHourTimeStamp: String, endTimeStamp: Int)
  fun onFiltersCleared()
  fun onDateRangeSet(startDate: Date?, endDate: Date?)
}
