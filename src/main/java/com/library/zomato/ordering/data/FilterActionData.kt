/*
 * Action payload that pairs filter info from search data with a filter button state; the button
 * state is read from the "modal_config" key.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.searchv14.data.SearchData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.ui.lib.data.action.ActionData

data class FilterActionData(
    @Expose @SerializedName("filter_info") val filterInfo: SearchData.FilterInfo? = null,
    @Expose @SerializedName("modal_config") val filterButtonState: FilterObject.FilterButtonState? = null
) : ActionData
