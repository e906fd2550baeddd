/*
 * Describes the search bar: placeholder text, the action run on click, an optional trailing icon
 * and a layout config, all read from the JSON keys shown.
 */
package com.library.zomato.ordering.searchv14.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.IconData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.BaseTrackingData

/**
 * Only trailingIconData has a default, so code that builds this directly must pass the other
 * three, even if as null.
 */
data class SearchBarData(
        @SerializedName("placeholder")
        @Expose val placeHolder: String?,
        @SerializedName("click_action")
        @Expose val actionItemData: ActionItemData?,
        @SerializedName("trailing_icon")
        @Expose val trailingIconData : IconData? = null,
        @SerializedName("layout_config")
        @Expose val layoutConfig: SearchBarLayoutConfig?
): BaseTrackingData()
