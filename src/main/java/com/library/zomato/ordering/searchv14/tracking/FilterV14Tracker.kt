package com.library.zomato.ordering.searchv14.tracking

/**
 * Tracking of the search filter sheet.
 */
object FilterV14Tracker {
    /**
     * What the user did with the filter sheet: applied the filters, cleared them all, or closed
     * the sheet.
     */
    enum class FilterAction {
        Apply,
        ClearAll,
        Closed
    }
}
