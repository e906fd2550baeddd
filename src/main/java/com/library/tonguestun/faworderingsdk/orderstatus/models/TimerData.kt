/*
 * Gson model for timer settings. The class has a no-arg constructor, so keys missing from the JSON
 * keep the defaults below: time stays 0 and the timer is treated as not increasing.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class TimerData : Serializable {

    @SerializedName("tint")
    @Expose
    val tint: String? = null

    @SerializedName("type")
    @Expose
    val type: String? = null

    @SerializedName("is_increasing")
    @Expose
    val isIncreasingTime: Boolean = false

    @SerializedName("time")
    @Expose
    val time: Int = 0
}
