/*
 * Action payload describing a sheet of button items with an optional title and subtitle,
 * inheriting from BaseTrackingData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.organisms.BaseTrackingData

class NextPageActionSheetData: BaseTrackingData(), ActionData {

    @SerializedName("title")
    @Expose
    val title: TextData? = null

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null

    @SerializedName("items")
    @Expose
    var items: List<ActionSheetButtonData>? = null

    var extraData: @JvmSuppressWildcards Any? = null
}
