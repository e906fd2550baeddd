/*
 * Pairs an optional button with an optional progress bar, which Gson reads from the JSON keys
 * button and progress.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.button.ButtonData
import com.zomato.ui.lib.utils.rv.data.ProgressBarData

data class GoldLinearProgressBarData(
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("progress")
    val progressBarData: ProgressBarData? = null
)
