/*
 * A date range whose start defaults to the construction time and whose end is optional.
 */
package app.search.dates.model

import java.util.Date

open class DateSelection(
    open val startDate: Date = Date(),
    open val endDate: Date? = null,
)
