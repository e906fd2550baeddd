/*
 * Holds the filter data parsed from the JSON key available_filters. It is open so other response
 * classes can extend it.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterResponse

open class FilterResponseContainer {

    @SerializedName("available_filters")
    @Expose
    val availableFilters: FilterResponse? = null
}
