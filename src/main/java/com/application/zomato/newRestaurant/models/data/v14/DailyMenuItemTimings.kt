/*
 * Holds the time window of a daily menu as raw strings: start and end times, start and end dates,
 * and a ready-made timing text.
 */
package com.application.zomato.newRestaurant.models.data.v14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DailyMenuItemTimings : Serializable {

    @Expose
    @SerializedName("start_time")
    var startTime: String? = null

    @Expose
    @SerializedName("start_date")
    var startDate: String? = null

    @Expose
    @SerializedName("end_date")
    var endDate: String? = null

    /**
     * timingStr is stored beside the separate parts. No code here builds it from them or parses
     * any date or time.
     */
    @Expose
    @SerializedName("timing_str")
    var timingStr: String? = null

    @Expose
    @SerializedName("end_time")
    var endTime: String? = null
}
