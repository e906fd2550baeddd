/*
 * List item for a date selection. It copies the given selection's start and end dates and returns
 * fixed values for data id, view type and spacing.
 */
package app.search.dates.model

import app.list.item.DataIdentifiable
import app.ui.listing.SpacingProvider
import java.text.SimpleDateFormat

class DateItem(
    dateSelection: DateSelection
) : DateSelection(dateSelection.startDate, dateSelection.endDate),
    DataIdentifiable,
    SpacingProvider
{
    override fun getDataId() = DATA_ID
    override fun getType() = 1025
    override fun getTopSpacing() = 0
    override fun getBottomSpacing() = -2147483647
    override fun getLeftSpacing() = -2147483647
    override fun getRightSpacing() = -2147483647

    companion object {
        const val DATA_ID = "DATE_ITEM"
        /**
         * The pattern gives the full weekday name, a two-digit day and a short month name.
         * SimpleDateFormat uses the default locale here.
         */
        val DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("EEEE , dd MMM")
    }
}
