/*
 * Describes a live status: a title, tint and type plus an optional FwProgressBarData and
 * TimerData; either part is null when its key is missing, so a status can carry a bar, a timer,
 * both or neither.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class OrderLiveStatusData : Serializable {
    @Expose
    @SerializedName("progress_bar")
    val progressBar: FwProgressBarData? = null

    @Expose
    @SerializedName("timer")
    val timer: TimerData? = null

    @Expose
    @SerializedName("tint")
    val tint: String? = null

    @Expose
    @SerializedName("title")
    val title: String? = null

    @Expose
    @SerializedName("type")
    val type: String? = null

}
