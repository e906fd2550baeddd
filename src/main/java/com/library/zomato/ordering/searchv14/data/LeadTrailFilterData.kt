/*
 * Exposes optional filter button states for the leading and trailing ends of a row.
 */
package com.library.zomato.ordering.searchv14.data

import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject

interface LeadTrailFilterData {
    val leadFilterButtonState: FilterObject.FilterButtonState?
    val trailFilterButtonState: FilterObject.FilterButtonState?
}
