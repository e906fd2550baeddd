/*
 * Configures a progress bar from JSON: its type, tint and a maximum preparation time.
 */
package com.library.tonguestun.faworderingsdk.orderstatus.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class FwProgressBarData : Serializable {

    /**
     * The key string must match the server key exactly; a missing key leaves 0.
     */
    @Expose
    @SerializedName("max_prepration_time")
    val maxPreparationTime: Int = 0

    @Expose
    @SerializedName("tint")
    val tint: String? = null

    @Expose
    @SerializedName("type")
    val type: String? = null

}
