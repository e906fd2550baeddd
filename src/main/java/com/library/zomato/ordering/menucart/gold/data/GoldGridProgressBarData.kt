/*
 * Carries a grid progress block's title, first subtitle and progress bar, each nullable and filled
 * by Gson from the keys title, subtitle1 and progress_bar.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.text.TextData
import com.zomato.ui.lib.utils.rv.data.ProgressBarData

data class GoldGridProgressBarData(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitleData: TextData? = null,
    @Expose
    @SerializedName("progress_bar")
    val progressBarData: ProgressBarData? = null
)
