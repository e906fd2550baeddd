/*
 * Callbacks for a date period being selected or reset.
 */
package app.dates.callbacks

import java.util.Date

interface DatePeriodListener {

  fun onPeriodSelected(startDate: Date?, endDate: Date?)

  fun onPeriodReset(startDate: Date?, endDate: Date?)
}
