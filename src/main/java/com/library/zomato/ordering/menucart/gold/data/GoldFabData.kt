/*
 * Gson maps the JSON keys tag, click_action and progress_bar_linear onto a Gold floating button's
 * nullable tag, action and progress bar.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.TagData
import com.zomato.ui.lib.data.action.ActionItemData
import com.zomato.ui.lib.utils.rv.data.ProgressBarData

/**
 * source has no annotation or default, so direct construction must supply it.
 */
data class GoldFabData(
    @Expose
    @SerializedName("tag")
    val titleData: TagData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("progress_bar_linear")
    val progressBarData: ProgressBarData? = null,
    var source: Int
)
